/*
 * A Function2 that holds a fixed set of player screen values. When invoked with a Composer, it
 * hands all of them, plus that Composer and adjusted flag values, to qc.c_2.I and then returns
 * Unit. The instance only stores and forwards; it does not read or change the player or the
 * callbacks itself.
 */
package app.liveplayer;

import androidx.media3.exoplayer.ExoPlayer;

import ed.Function1;
import ed.Function2;
import l6.l0_2;
import m0.Composer;
import qc.Unit;
import tv.accedo.elevate.domain.model.Media;
import tv.accedo.elevate.domain.model.device.DeviceType;
import y0.Modifier;

public final class FullScreenPlayerContent implements Function2 {
    public final String channelName;
    public final String title;
    public final ExoPlayer player;
    public final l0_2 playerView;

    public final boolean showControls;
    public final DeviceType deviceType;
    public final boolean isMuted;
    public final Media media;
    public final Orientation orientation;
    public final long positionMs;
    public final Function1 fullScreenPlayerView;
    public final Function1 onDismissRequest;
    public final Function1 event;

    public final int modifierFlags;


    /**
     * Several arguments are stored under other names: isFullScreen goes to showControls,
     * showMuteButton to isMuted, currentPlayerView to playerView and progress to positionMs. Match
     * by position when adding or reordering parameters.
     */
    public FullScreenPlayerContent(Modifier modifier, String channelName, String title, ExoPlayer player, l0_2 currentPlayerView, boolean isFullScreen, DeviceType deviceType, boolean showMuteButton, Media currentMedia, Orientation deviceOrientation, long progress, Function1 fullScreenPlayerView, Function1 onDismissRequest, Function1 event, int modifierFlags, int sizeFlags, int playState) {
        this.modifier = modifier;
        this.channelName = channelName;
        this.title = title;
        this.player = player;
        this.playerView = currentPlayerView;
        this.showControls = isFullScreen;
        this.deviceType = deviceType;
        this.isMuted = showMuteButton;
        this.media = currentMedia;
        this.orientation = deviceOrientation;
        this.positionMs = progress;
        this.fullScreenPlayerView = fullScreenPlayerView;
        this.onDismissRequest = onDismissRequest;
        this.event = event;
        this.modifierFlags = modifierFlags;
        this.sizeFlags = sizeFlags;
        this.playState = playState;
    }

    public final Modifier modifier;

    public final int sizeFlags;

    public final int playState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        // Sets the lowest bit of modifierFlags before passing it to fa.c_2.p1, so 6 becomes 7,
        // while sizeFlags goes in unchanged and playState is forwarded as is.
        int updatedFlags = fa.c_2.p1(this.modifierFlags | 1);
        int updatedSizeFlags = fa.c_2.p1(this.sizeFlags);
        qc.c_2.I(
                this.modifier, this.channelName, this.title, this.player, this.playerView,
                this.showControls, this.deviceType, this.isMuted, this.media, this.orientation, this.positionMs, this.fullScreenPlayerView,
                this.onDismissRequest, this.event, composer, updatedFlags, updatedSizeFlags, this.playState);
        return Unit.INSTANCE;
    }
}
