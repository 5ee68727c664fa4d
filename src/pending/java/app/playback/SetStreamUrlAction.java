package app.playback;

import kotlinx.coroutines.flow.MutableStateFlow;
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel;

/**
 * Coroutine body that writes each received stream URL into the view model's playerState.
 */
public final class SetStreamUrlAction extends wc.h_2 implements ed.n_2 {
    public Object url;
    public final BrightcoveViewModel viewModel;

    public SetStreamUrlAction(BrightcoveViewModel brightcoveViewModel, uc.d_2 continuation) {
        super(2, continuation);
        this.viewModel = brightcoveViewModel;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 continuation) {
        SetStreamUrlAction setStreamUrlAction = new SetStreamUrlAction(this.viewModel, continuation);
        setStreamUrlAction.url = obj;
        return setStreamUrlAction;
    }

    @Override // ed.n_2
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension point, so it runs to completion inside invoke.
        SetStreamUrlAction setStreamUrlAction = (SetStreamUrlAction) create((String) obj, (uc.d_2) obj2);
        qc.y_2 unit = qc.y_2.a;
        setStreamUrlAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        String url = (String) this.url;
        MutableStateFlow mutableStateFlow = this.viewModel.playerState;
        // The compare-and-set loop retries until the copy is built from the value just read.
        // Concurrent writers to playerState therefore do not overwrite each other.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, PlayerViewState.copy$default((PlayerViewState) value, null, false, url, false, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, 0, 4194287)));
        return qc.y_2.a;
    }
}
