package app.detail2;

import app.ui.details.BaseDetailsViewState;

import ed.k_2;
import ed.n_2;

import kotlinx.coroutines.CoroutineScope;

import m0.g3_2;

import qc.y_2;

import tv.accedo.elevate.domain.model.Media;
import tv.accedo.elevate.domain.model.MediaKt;

public final class LiveMediaEmitter extends wc.h_2 implements n_2 {
    public final ChannelDetailViewModel viewModel;
    public final k_2 onMedia;
    public final g3_2 uiState;
    public final g3_2 playerState;

    public LiveMediaEmitter(ChannelDetailViewModel viewModel, k_2 onMedia, g3_2 uiState, g3_2 playerState, uc.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.onMedia = onMedia;
        this.uiState = uiState;
        this.playerState = playerState;
    }

    @Override
    public final uc.d_2 create(Object value, uc.d_2 completion) {
        return new LiveMediaEmitter(viewModel, onMedia, uiState, playerState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance per call and runs its body at once; this method always returns
        // y_2.a.
        LiveMediaEmitter emitter = (LiveMediaEmitter) create((CoroutineScope) scope, (uc.d_2) completion);
        y_2 unit = y_2.a;
        emitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object s = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(result);
        ChannelDetailViewModel viewModel = this.viewModel;
        g3_2 uiState = this.uiState;
        // Emits the live media once, when the page is loaded without error and the channel is live.
        if (!((BaseDetailsViewState) uiState.getValue()).isError && !((BaseDetailsViewState) uiState.getValue()).isLoading &&
                viewModel.isFavorite && ((PlayerState) playerState.getValue()).channel.isLive() && (((PlayerState)playerState.getValue()).channel.getMedia().length()>0)) {
                // Cleared before emitting so a later pass fails the check and does not emit again;
                // isFavorite works as a one-shot guard here.
                viewModel.isFavorite = false;
                // playerState is read again here, so the channel used can differ from the one
                // checked if the state changed in between.
                Media media = MediaKt.createLiveMedia( ((PlayerState) playerState.getValue()).channel,null);
                onMedia.invoke(media);
        }
        return y_2.a;
    }
}
