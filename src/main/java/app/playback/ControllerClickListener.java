/*
 * One click-listener class serves four media-controller buttons, and the type code fixed at
 * construction picks the branch: 0 fullscreen, 1 cast, 2 next episode, anything else replay. Each
 * branch reads the matching ActionCallback from CustomMediaController at click time, so a callback
 * assigned after the listener is attached still takes effect. A null callback makes the click do
 * nothing.
 */
package app.playback;

import android.view.View;

import app.callback.ActionCallback;

public final class ControllerClickListener implements View.OnClickListener {
    /**
     * Branch selector; any value other than 0, 1 or 2 (for example 3 or -1) reaches the replay
     * branch.
     */
    public final int type;
    public final CustomMediaController controller;

    public ControllerClickListener(CustomMediaController customMediaController, int type) {
        this.type = type;
        this.controller = customMediaController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CustomMediaController customMediaController = this.controller;
                // Throws if the controller reference is null, before any callback is looked up.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customMediaController, "this$0");
                ActionCallback actionCallback = customMediaController.onFullscreenClick;
                if (actionCallback != null) {
                    actionCallback.invoke();
                    return;
                }
                return;
            case 1:
                CustomMediaController customMediaController2 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customMediaController2, "this$0");
                ActionCallback actionCallback2 = customMediaController2.onCastClick;
                if (actionCallback2 != null) {
                    actionCallback2.invoke();
                    return;
                }
                return;
            case 2:
                CustomMediaController customMediaController3 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customMediaController3, "this$0");
                ActionCallback actionCallback3 = customMediaController3.onNextEpisodeClick;
                if (actionCallback3 != null) {
                    actionCallback3.invoke();
                    return;
                }
                return;
            // Catches every type value without its own case, so replay is the fallback action.
            default:
                CustomMediaController customMediaController4 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customMediaController4, "this$0");
                ActionCallback actionCallback4 = customMediaController4.onReplayClick;
                if (actionCallback4 != null) {
                    actionCallback4.invoke();
                    return;
                }
                return;
        }
    }
}
