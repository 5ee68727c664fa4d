/*
 * Toggles playback from the play/pause button. It first restarts the controls job, then checks
 * whether the video is playing: if so it emits pause and shows the play icon, otherwise it emits
 * play and shows the pause icon. The controller's playButton must be set, or an
 * uninitialized-property exception is thrown after the event has already gone out.
 */
package app.playback;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import br.com.sbt.mais.R;

import com.brightcove.player.view.BaseVideoView;

public final class PlayButtonClickListener implements View.OnClickListener {

    public final CustomMediaController controller;
    public final BaseVideoView view;
    public final ImageButton button;

    public PlayButtonClickListener(CustomMediaController customMediaController, BaseVideoView baseVideoView, ImageButton imageButton) {

        this.controller = customMediaController;
        this.view = baseVideoView;
        this.button = imageButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomMediaController customMediaController = this.controller;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customMediaController, "this$0");
        BaseVideoView baseVideoView = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseVideoView, "$this_initController");
        ImageButton imageButton = this.button;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageButton, "$this_apply");
        // Restarting before the branch means every tap, whether it plays or pauses, resets the
        // controls job.
        customMediaController.restartControlsJob();
        // The choice uses the playing state from before the emit, so a playing video is paused and
        // the icon switches to the opposite action.
        if (baseVideoView.isPlaying()) {
            baseVideoView.getEventEmitter().emit("pause");
            View view2 = customMediaController.playButton;
            if (view2 != null) {
                // Converts 3 dp to pixels, rounded to the nearest pixel: at density 2.0, 3*2+0.5 =
                // 6.5, truncated to 6; at density 1.5, 4.5+0.5 = 5.0, giving 5. This left padding
                // is applied only while the play icon shows.
                view2.setPadding((int) ((3 * imageButton.getResources().getDisplayMetrics().density) + 0.5f), 0, 0, 0);
                ImageView imageView = customMediaController.playButton;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.play);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playButton");
                    throw null;
                }
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playButton");
            throw null;
        }
        baseVideoView.getEventEmitter().emit("play");
        View view3 = customMediaController.playButton;
        if (view3 != null) {
            // Clears the left padding that was added when the play icon was shown.
            view3.setPadding(0, 0, 0, 0);
            ImageView imageView2 = customMediaController.playButton;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.pause);
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playButton");
                throw null;
            }
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playButton");
        throw null;
    }
}
