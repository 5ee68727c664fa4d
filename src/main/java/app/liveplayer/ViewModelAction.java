/*
 * No-argument action that sends a sound button click to the view model. Variant 0 first calls
 * prepareSoundToggle; any other variant sends the event alone.
 */
package app.liveplayer;

import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;

public final class ViewModelAction implements kotlin.jvm.functions.Function0<Object> {
    /**
     * 0 adds the prepare step; other values do not.
     */
    public final int variant;
    public final SBTLivePlayerViewModel viewModel;

    public ViewModelAction(SBTLivePlayerViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SoundButtonClick soundButtonClick = SoundButtonClick.INSTANCE;
        int variant = this.variant;
        SBTLivePlayerViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                // Called before the event, so the preparation has run by the time the click
                // arrives.
                viewModel.prepareSoundToggle();
                viewModel.onEvent(soundButtonClick);
                return unit;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.onEvent(soundButtonClick);
                return unit;
        }
    }
}
