/*
 * A Brightcove event listener whose type code chooses one reaction. Type 0 rebuilds the controls
 * through setupControls. Type 1 restarts the controls job, but only while video plays. Type 2
 * pauses playback and swaps the controls for the time tooltip, and any other type resumes playback
 * and swaps them back. The last two need the controller's timeTooltip and playerControlsView set,
 * otherwise Kotlin's uninitialized-property exception is thrown.
 */
package app.playback;

import android.view.View;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.view.BaseVideoView;

public final class ControlsVisibilityListener implements EventListener {
    /**
     * Branch selector; values other than 0, 1 and 2 take the resume branch.
     */
    public final int type;
    public final BaseVideoView view;
    public final CustomMediaController controller;

    public ControlsVisibilityListener(int type, BaseVideoView baseVideoView, CustomMediaController customMediaController) {
        this.type = type;
        this.controller = customMediaController;
        this.view = baseVideoView;
    }

    @Override // com.brightcove.player.event.EventListener
    public final void processEvent(Event event) {
        switch (this.type) {
            case 0:
                CustomMediaController customMediaController = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customMediaController, "this$0");
                BaseVideoView baseVideoView = this.view;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseVideoView, "$this_initControllerUI");
                customMediaController.setupControls(baseVideoView);
                return;
            case 1:
                BaseVideoView baseVideoView2 = this.view;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseVideoView2, "$this_initControllerUI");
                CustomMediaController customMediaController2 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customMediaController2, "this$0");
                // While video is paused the event leaves the controls job untouched.
                if (baseVideoView2.isPlaying()) {
                    customMediaController2.restartControlsJob();
                    return;
                }
                return;
            case 2:
                BaseVideoView baseVideoView3 = this.view;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseVideoView3, "$this_initControllerUI");
                CustomMediaController customMediaController3 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customMediaController3, "this$0");
                // The pause event is emitted before any view is touched, so playback is already
                // paused even if an unset view property then throws.
                baseVideoView3.getEventEmitter().emit("pause");
                View view = customMediaController3.timeTooltip;
                if (view != null) {
                    // 0 is View.VISIBLE. The 4 below is View.INVISIBLE, which hides the controls
                    // but keeps their layout space.
                    view.setVisibility(0);
                    View view2 = customMediaController3.playerControlsView;
                    if (view2 != null) {
                        view2.setVisibility(4);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playerControlsView");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timeTooltip");
                    throw null;
                }
            default:
                BaseVideoView baseVideoView4 = this.view;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseVideoView4, "$this_initControllerUI");
                CustomMediaController customMediaController4 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customMediaController4, "this$0");
                // Mirrors the pause branch: it resumes playback, hides the tooltip with 8
                // (View.GONE) and shows the controls with 0 (View.VISIBLE).
                baseVideoView4.getEventEmitter().emit("play");
                View view3 = customMediaController4.timeTooltip;
                if (view3 != null) {
                    view3.setVisibility(8);
                    View view4 = customMediaController4.playerControlsView;
                    if (view4 != null) {
                        view4.setVisibility(0);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playerControlsView");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timeTooltip");
                    throw null;
                }
        }
    }

    /**
     * This constructor fixes type to 0, so a listener built with it calls setupControls.
     */
    public ControlsVisibilityListener(CustomMediaController customMediaController, BaseVideoView baseVideoView) {
        this.type = 0;
        this.controller = customMediaController;
        this.view = baseVideoView;
    }
}
