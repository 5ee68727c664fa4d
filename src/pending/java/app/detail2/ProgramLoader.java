package app.detail2;

import ed.n_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import qc.j_2;
import qc.l_2;
import qc.y_2;

import tv.accedo.elevate.domain.model.Channel;
import tv.accedo.elevate.domain.model.Program;

final public class ProgramLoader extends wc.h_2 implements n_2 {
    public Object result;
    public final ChannelDetailViewModel viewModel;

    public ProgramLoader(ChannelDetailViewModel viewModel, uc.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final uc.d_2 create(Object result, uc.d_2 completion) {
        ProgramLoader loader = new ProgramLoader(viewModel, completion);
        loader.result = result;
        return loader;
    }

    @Override
    public final Object invoke(Object result, Object completion) {
        Object value = ((l_2) result).a;
        uc.d_2 continuation = (uc.d_2) completion;
        ProgramLoader loader = (ProgramLoader) create(new l_2(value), continuation);
        y_2 unit = y_2.a;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object s =vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(result);
        Object loaded = ((l_2)this.result).a;
        Throwable error = l_2.b(loaded);
        ChannelDetailViewModel viewModel = this.viewModel;
        // A null from l_2.b means loaded must be a j_2 holding a Channel first and a Program
        // second.
        if(error==null) {
            j_2 pair = (j_2)loaded;
            Channel channel = (Channel) pair.a;
            Program program = (Program) pair.b;
            // These updates all finish before mutableState2 changes, so its observers see the new
            // PlayerState only afterwards.
            viewModel.setProgram(program,false);
            viewModel.setFavoriteState(program.isFavorite(),false);
            viewModel.resetAll();
            MutableStateFlow flow = viewModel.mutableState2;
            // Atomically replaces the player state with the loaded program and channel.
            while (true) {
                Object current = flow.getValue();
                ((PlayerState) current).getClass();
                uc.f_2.a1(channel, "channel");
                // Fails if another writer changed the value since getValue, and the loop retries;
                // the new state never uses any field of current.
                if (flow.compareAndSet(current, new PlayerState(program, channel))) {
                    break;
                }
            }
        }
        else {
            // On failure only onLoadFailed runs; program, favorite and player state stay as they
            // were.
            viewModel.onLoadFailed();
        }
        return y_2.a;
    }
}
