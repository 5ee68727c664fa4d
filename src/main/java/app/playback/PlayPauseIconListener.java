/*
 * A Brightcove event listener that sets an image button's icon from its type code. Type 0 shows
 * the pause drawable, and any other type shows the play drawable. The icon changes with the player
 * event and not with a tap.
 */
package app.playback;

import android.widget.ImageButton;

import br.com.sbt.mais.R;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

public final class PlayPauseIconListener implements EventListener {
    public final int type;
    public final ImageButton imageButton;

    /**
     * Type 0 gives the pause icon; any other value gives the play icon.
     */
    public PlayPauseIconListener(int type, ImageButton imageButton) {
        this.type = type;
        this.imageButton = imageButton;
    }

    @Override // com.brightcove.player.event.EventListener
    public final void processEvent(Event event) {
        switch (this.type) {
            case 0:
                ImageButton imageButton = this.imageButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageButton, "$this_apply");
                imageButton.setImageResource(R.drawable.pause);
                return;
            default:
                ImageButton imageButton2 = this.imageButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageButton2, "$this_apply");
                imageButton2.setImageResource(R.drawable.play);
                return;
        }
    }
}
