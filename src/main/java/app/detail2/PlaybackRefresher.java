/*
 * Suspend lambda that reports the channel detail page's current error to a callback and then
 * clears the error on the view model. It captures the callback, the view model and a Compose State
 * at construction. create rebuilds an instance from those fields and ignores the scope argument.
 * The body never suspends.
 */
package app.detail2;

import app.error.ErrorDescriptor;
import app.ui.details.BaseDetailsViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;

import kotlin.Unit;

public final class PlaybackRefresher extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onChannel;
    public final ChannelDetailViewModel viewModel;
    public final State uiState;

    public PlaybackRefresher(Function1 onChannel, ChannelDetailViewModel viewModel, State uiState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.onChannel = onChannel;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
        ChannelDetailViewModel viewModel = this.viewModel;
        State uiState = this.uiState;
        return new PlaybackRefresher(onChannel, viewModel, uiState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body directly on a fresh instance; this method always returns Unit.INSTANCE, whatever
        // invokeSuspend yields.
        PlaybackRefresher refresher = (PlaybackRefresher) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        refresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // errorType is read once from the state's current value, so a change made to the state
        // during this run is not seen here.
        ErrorDescriptor errorType =  ((BaseDetailsViewState) uiState.getValue()).errorType;
        if(errorType!=null) {
            onChannel.invoke(errorType);
        }
        // clearError runs on every pass, including when errorType was null and the callback was
        // skipped.
        viewModel.clearError();
        return Unit.INSTANCE;
    }
}
