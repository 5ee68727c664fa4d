/*
 * Click listener for the seek buttons. Type 0 emits fastForward, and any other type emits rewind.
 * Both branches first restart the controller's controls job, so every seek tap resets it. The
 * actual seeking is left to whatever handles those emitted events.
 */
package app.playback;

import android.view.View;

import com.brightcove.player.view.BaseVideoView;

public final class SeekClickListener implements View.OnClickListener {
    /**
     * Type 0 seeks forward; any other value rewinds.
     */
    public final int type;
    public final CustomMediaController controller;
    public final BaseVideoView view;

    public SeekClickListener(int type, BaseVideoView baseVideoView, CustomMediaController customMediaController) {
        this.type = type;
        this.controller = customMediaController;
        this.view = baseVideoView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CustomMediaController customMediaController = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customMediaController, "this$0");
                BaseVideoView baseVideoView = this.view;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseVideoView, "$this_initController");
                customMediaController.restartControlsJob();
                baseVideoView.getEventEmitter().emit("fastForward");
                return;
            default:
                CustomMediaController customMediaController2 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customMediaController2, "this$0");
                BaseVideoView baseVideoView2 = this.view;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseVideoView2, "$this_initController");
                customMediaController2.restartControlsJob();
                baseVideoView2.getEventEmitter().emit("rewind");
                return;
        }
    }
}
