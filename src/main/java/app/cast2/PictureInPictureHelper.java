/*
 * Builds picture-in-picture parameters for an activity from the current state of an ExoPlayer. The
 * constructor loads the two volume icons and creates a media-control receiver and a player
 * listener, both bound to this helper. That listener has kind 0, so whenever the player's tracks
 * change it calls buildPictureInPictureParams and applies the result to the activity. The single
 * remote action in the parameters reflects whether the player is currently audible.
 */
package app.cast2;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import android.app.RemoteAction;
import androidx.media3.exoplayer.ExoPlayer;

import br.com.sbt.mais.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PictureInPictureHelper {
    public final Activity activity;
    public final MediaControlReceiver receiver;
    public boolean isPictureInPictureEnabled;
    public final ExoPlayer player;
    public final Icon volumeOffIcon;
    public final Icon volumeOnIcon;
    /**
     * Created with kind 0, the only kind whose track-change callback treats its owner as this
     * helper.
     */
    public final PlayerEventListener playerListener;

    public PictureInPictureHelper(Activity activity, ExoPlayer player) {
        this.activity = activity;
        this.player = player;
        Icon iconCreateWithResource = Icon.createWithResource(activity, R.drawable.ic_volume_off_outline);
        Intrinsics.checkNotNullExpressionValue(iconCreateWithResource, "createWithResource(...)");
        this.volumeOffIcon = iconCreateWithResource;
        Icon iconCreateWithResource2 = Icon.createWithResource(activity, R.drawable.ic_volume_on_outline);
        Intrinsics.checkNotNullExpressionValue(iconCreateWithResource2, "createWithResource(...)");
        this.volumeOnIcon = iconCreateWithResource2;
        this.receiver = new MediaControlReceiver(this);
        this.playerListener = new PlayerEventListener(this, 0);
    }

    public final PictureInPictureParams buildPictureInPictureParams() {
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
        ArrayList<RemoteAction> actions = new ArrayList<>();
        ExoPlayer playerImpl = this.player;
        int i;
        // Any volume above zero counts as audible and selects code 1 with the volume-on icon; a
        // volume of zero selects code 2 with the volume-off icon.
        if (playerImpl.getVolume() > 0.0f) {
            i = 1;
        } else {
            i = 2;
        }
        Icon icon = playerImpl.getVolume() > 0.0f ? this.volumeOnIcon : this.volumeOffIcon;
        Intent intentPutExtra = new Intent("ACTION_MEDIA_CONTROL").putExtra("EXTRA_MEDIA_CONTROL", i);
        // The code is also used as the request code, so the audible and muted states get separate
        // pending intents. Android does not compare extras when it matches pending intents, so the
        // extra alone would not tell them apart.
        PendingIntent pendingIntentGetBroadcast = PendingIntent.getBroadcast(this.activity, i, intentPutExtra, 67108864);
        Intrinsics.checkNotNullExpressionValue(pendingIntentGetBroadcast, "getBroadcast(...)");
        actions.add(new RemoteAction(icon, "", "", pendingIntentGetBroadcast));
        builder.setActions(actions);
        // Seamless resize is turned off only on API level 31 and above; older levels build the
        // parameters without that call.
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setSeamlessResizeEnabled(false);
        }
        PictureInPictureParams params = builder.build();
        Intrinsics.checkNotNullExpressionValue(params, "build(...)");
        return params;
    }
}
