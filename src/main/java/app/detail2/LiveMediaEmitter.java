/*
 * Suspend lambda that checks the channel detail page state and the player state, then hands a live
 * Media to the onMedia callback. The view model, the callback and two Compose State holders are
 * captured at construction, and create copies them into each new instance. The body never
 * suspends, so invoke runs it to completion in one call.
 */
package app.detail2;

import app.ui.details.BaseDetailsViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;

import kotlin.Unit;

import tv.accedo.elevate.domain.model.Media;
import tv.accedo.elevate.domain.model.MediaKt;

public final class LiveMediaEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelDetailViewModel viewModel;
    public final Function1 onMedia;
    public final State uiState;
    public final State playerState;

    public LiveMediaEmitter(ChannelDetailViewModel viewModel, Function1 onMedia, State uiState, State playerState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.onMedia = onMedia;
        this.uiState = uiState;
        this.playerState = playerState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LiveMediaEmitter(viewModel, onMedia, uiState, playerState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance per call and runs its body at once; this method always returns
        // Unit.INSTANCE.
        LiveMediaEmitter emitter = (LiveMediaEmitter) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        emitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object s = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ChannelDetailViewModel viewModel = this.viewModel;
        State uiState = this.uiState;
        // Emits the live media once, when the page is loaded without error and the channel is live.
        if (!((BaseDetailsViewState) uiState.getValue()).isError && !((BaseDetailsViewState) uiState.getValue()).isLoading &&
                viewModel.isFavorite && ((PlayerState) playerState.getValue()).program.isLive() && (((PlayerState)playerState.getValue()).channel.getMedia().length()>0)) {
                // The flag is cleared before the callback runs, so a repeated run skips emission
                // until isFavorite is set to true again. The flag stays set when any condition
                // fails, for example when getMedia() has length 0.
                viewModel.isFavorite = false;
                // Program and channel are read again from playerState here, so the Media is built
                // from whatever that state holds at this moment.
                Media media = MediaKt.createLiveMedia( ((PlayerState) playerState.getValue()).program, ((PlayerState) playerState.getValue()).channel);
                onMedia.invoke(media);
        }
        return Unit.INSTANCE;
    }
}
