package app.liveplayer;

import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;

/**
 * Sound button click action. Both variants send SoundButtonClick.
 */
public final class ViewModelAction implements ed.a {
    public final int variant;
    public final SBTLivePlayerViewModel viewModel;

    public ViewModelAction(SBTLivePlayerViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        qc.y_2 unit = qc.y_2.a;
        SoundButtonClick soundButtonClick = SoundButtonClick.INSTANCE;
        int variant = this.variant;
        SBTLivePlayerViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                uc.f_2.a1(viewModel, "$viewModel");
                // Variant 0 calls prepareSoundToggle before the click event, so the preparation is
                // in place when the event is handled.
                viewModel.prepareSoundToggle();
                viewModel.onEvent(soundButtonClick);
                return unit;
            default:
                uc.f_2.a1(viewModel, "$viewModel");
                viewModel.onEvent(soundButtonClick);
                return unit;
        }
    }
}
