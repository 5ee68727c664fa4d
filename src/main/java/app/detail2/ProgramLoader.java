/*
 * Suspend lambda that applies a loaded channel-and-program result to the channel detail view
 * model. create stores the result, and invokeSuspend unpacks it through ContainerResults. On
 * success it updates the program, the favorite state and the player state; on failure it calls
 * onLoadFailed.
 */
package app.detail2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Pair;
import app.containers.ContainerResults;
import kotlin.Unit;

import tv.accedo.elevate.domain.model.Channel;
import tv.accedo.elevate.domain.model.Program;

final public class ProgramLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final ChannelDetailViewModel viewModel;

    public ProgramLoader(ChannelDetailViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object result, kotlin.coroutines.Continuation completion) {
        ProgramLoader loader = new ProgramLoader(viewModel, completion);
        loader.result = result;
        return loader;
    }

    @Override
    public final Object invoke(Object result, Object completion) {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        ProgramLoader loader = (ProgramLoader) create(result, continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object s =kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Object loaded = ContainerResults.resultValue(this.result);
        Throwable error = ContainerResults.resultException(this.result);
        ChannelDetailViewModel viewModel = this.viewModel;
        if(error==null) {
            // A successful value must be a Pair whose first element is a Channel and whose second
            // is a Program; any other shape throws ClassCastException.
            Pair pair = (Pair)loaded;
            Channel channel = (Channel) pair.getFirst();
            Program program = (Program) pair.getSecond();
            // These view model calls, including resetAll, all finish before the new PlayerState is
            // written.
            viewModel.setProgram(program,false);
            viewModel.setFavoriteState(program.isFavorite(),false);
            viewModel.resetAll();
            MutableStateFlow flow = viewModel.mutableState2;
            // Atomically replaces the player state with the loaded program and channel.
            while (true) {
                Object current = flow.getValue();
                ((PlayerState) current).getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "channel");
                // If another writer changed the value between getValue and compareAndSet, the swap
                // fails and the loop retries. The new state does not depend on current, so a retry
                // writes the same program and channel.
                if (flow.compareAndSet(current, new PlayerState(program, channel))) {
                    break;
                }
            }
        }
        else {
            viewModel.onLoadFailed();
        }
        return Unit.INSTANCE;
    }
}
