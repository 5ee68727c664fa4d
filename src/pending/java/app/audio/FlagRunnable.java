/*
 * Runnable that carries one boolean to a target chosen by kind. For kind 0, it reaches the player
 * through the PlayerComponentListener in the dispatcher's c field. There it updates
 * skipSilenceEnabled and broadcasts event 23 with a FlagChangedEvent, but only when the value
 * actually changes. Every other kind hands the target and flag to the static a method of
 * AudioRendererEventListener.EventDispatcher.
 */
package app.audio;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

import app.player.FlagChangedEvent;
import app.player.PlayerComponentListener;
import app.player.PlayerCore;
import app.util.Platform;

import io.sentry.b3_2;

public final class FlagRunnable implements Runnable {

    public final Object target;
    public final boolean p3;
    public final int kind;

    public FlagRunnable(Object obj, boolean flag, int kind) {
        this.kind = kind;
        this.target = obj;
        this.p3 = flag;
    }

    @Override
    public final void run() {
        boolean flag = this.p3;
        Object target = this.target;

        switch (this.kind) {
            case 0:
                PlayerComponentListener listener = (PlayerComponentListener) ((b3_2) target).c;
                int sdkInt = Platform.sdkInt;
                PlayerCore player = listener.player;
                // Comparing first makes repeated posts of the same value silent: listeners hear
                // only real changes.
                if (player.skipSilenceEnabled != flag) {
                    player.skipSilenceEnabled = flag;
                    FlagChangedEvent event = new FlagChangedEvent(flag, 1);
                    player.listeners.sendEvent(23, event);
                    return;
                }
                return;
            default:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) target, flag);
                return;
        }
    }
}
