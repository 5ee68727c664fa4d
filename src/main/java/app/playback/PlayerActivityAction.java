/*
 * Runs one player-screen action chosen by kind and always returns Unit. Kinds 2 and 4 send
 * "fastForward" and "rewind" through the media controller's event emitter, kinds 3 and 5 both
 * toggle the media controls, 1 seeks to the start and 6 restarts playback. Kind 0 asks the view
 * model to observe the session and then closes the activity, and any other value only closes it.
 */
package app.playback;

import com.brightcove.player.event.AbstractComponent;
import tv.accedo.elevate.feature.player.brightcove.PlayerActivity;

public final class PlayerActivityAction implements kotlin.jvm.functions.Function0 {
    public final PlayerActivity activity;
    /**
     * Fixed at construction; any value outside 0 to 6 reaches the default branch, which only
     * finishes the activity.
     */
    public final int kind;

    public PlayerActivityAction(PlayerActivity playerActivity, int i) {
        this.kind = i;
        this.activity = playerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        PlayerActivity playerActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                // The session observation is requested on the view model before the activity
                // finishes; the default branch finishes without it.
                playerActivity.getBrightcoveViewModel().observeSession();
                playerActivity.finish();
                return unit;
            case 1:
                PlayerActivity.seekToStart(playerActivity);
                return unit;
            case 2:
                int i3 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                AbstractComponent abstractComponent = playerActivity.mediaController;
                // If mediaController has not been assigned yet, this throws
                // UninitializedPropertyAccessException and no event is emitted; kind 4 below
                // behaves the same.
                if (abstractComponent == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaController");
                    throw null;
                }
                abstractComponent.getEventEmitter().emit("fastForward");
                return unit;
            case 3:
                int i4 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.toggleMediaControls();
                return unit;
            case 4:
                int i5 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                AbstractComponent abstractComponent2 = playerActivity.mediaController;
                if (abstractComponent2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaController");
                    throw null;
                }
                abstractComponent2.getEventEmitter().emit("rewind");
                return unit;
            case 5:
                int i6 = PlayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.toggleMediaControls();
                return unit;
            case 6:
                PlayerActivity.restartPlayback(playerActivity);
                return unit;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.finish();
                return unit;
        }
    }
}
