package app.detail2;

import app.error.ErrorDescriptor;
import app.ui.details.BaseDetailsViewState;

import ed.k_2;
import ed.n_2;

import kotlinx.coroutines.CoroutineScope;

import m0.g3_2;

import qc.y_2;

public final class PlaybackRefresher extends wc.h_2 implements n_2 {
    public final k_2 onChannel;
    public final ChannelDetailViewModel viewModel;
    public final g3_2 uiState;

    public PlaybackRefresher(k_2 onChannel, ChannelDetailViewModel viewModel, g3_2 uiState, uc.d_2 completion) {
        super(2, completion);
        this.onChannel = onChannel;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final uc.d_2 create(Object scope, uc.d_2 completion) {
        ChannelDetailViewModel viewModel = this.viewModel;
        g3_2 uiState = this.uiState;
        return new PlaybackRefresher(onChannel, viewModel, uiState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body directly on a fresh instance; this method always returns y_2.a, whatever
        // invokeSuspend yields.
        PlaybackRefresher refresher = (PlaybackRefresher) create((CoroutineScope) scope, (uc.d_2) completion);
        y_2 unit = y_2.a;
        refresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vc.a suspended = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(result);
        // errorType is read before clearError, so onChannel gets the value from before clearing.
        ErrorDescriptor errorType =  ((BaseDetailsViewState) uiState.getValue()).errorType;
        // A null errorType is not forwarded.
        if(errorType!=null) {
            onChannel.invoke(errorType);
        }
        // Runs on every pass, even when nothing was forwarded.
        viewModel.clearError();
        return y_2.a;
    }
}
