/*
 * A single Player.Listener serves two kinds of owner and chooses its behaviour by kind. With kind
 * 0 the owner is a PictureInPictureHelper, and only track changes act: they refresh the activity's
 * picture-in-picture parameters. With any other kind the owner is a live-player view model, and
 * errors, playing changes, playback-state changes and volume changes become state updates on it.
 * Errors other than a 403 response also schedule a retry. Every other callback has an empty body,
 * so those events are ignored for both owners.
 */
package app.cast2;

import androidx.media3.common.Metadata;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException;

import java.util.List;

import app.liveplayer.LiveStateUpdates;
import app.liveplayer.MuteUnlockLambda;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import app.navigation2.NavOptionsLambda;


import timber.log.Timber;

import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;

public final class PlayerEventListener implements Player.Listener {
    /**
     * Chooses the behaviour: 0 for the picture-in-picture helper, any other value for the
     * live-player view model. It must match the runtime type of owner, or the casts below throw
     * ClassCastException.
     */
    public final int kind;

    /**
     * Typed as Object so one class can serve both owners; each callback casts it according to
     * kind.
     */
    public final Object owner;

    public PlayerEventListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The callbacks with empty bodies cover events neither owner reacts to. To add behaviour to
     * one of them, switch on kind the way onTracksChanged does.
     */
    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaEntry, int reason) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParams) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoDimensions) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(tracks, "tracks");
                PictureInPictureHelper helper = (PictureInPictureHelper) owner;
                // Rebuilds the parameters from the player's current volume and hands them to the
                // activity, replacing whatever was set before.
                helper.activity.setPictureInPictureParams(helper.buildPictureInPictureParams());
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceDetails) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public final void onCues(CueGroup cueList) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        switch (this.kind) {
            case 0:
                return;
            default: {
                Intrinsics.checkNotNullParameter(error, "error");
                Timber.Forest.e(error);
                // Only the direct cause is inspected, so a 403 response wrapped one level deeper
                // takes the retry path instead.
                Throwable cause = error.getCause();
                // A 403 response is reported as state; other errors retry with exponential backoff
                if (cause instanceof InvalidResponseCodeException && ((InvalidResponseCodeException) cause).responseCode == 403) {
                    ((SBTLivePlayerViewModel) owner).updateState(LiveStateUpdates.geoBlocked());
                } else {
                    SBTLivePlayerViewModel viewModel = (SBTLivePlayerViewModel) owner;
                    // The delay is computed before retryCount is incremented. With a base delay of
                    // 1000, the first three retries therefore wait 1000, 2000 and 4000
                    // milliseconds.
                    viewModel.delayMillis = (long) Math.pow(2.0d, viewModel.retryCount) * viewModel.retryBaseDelay;
                    viewModel.retryCount++;
                    // Called only after delayMillis and retryCount have been updated, so it sees
                    // the new values on the view model.
                    viewModel.retry();
                }
                return;
            }
        }
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((SBTLivePlayerViewModel) owner).updateState(new NavOptionsLambda(z, 4));
                return;
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((SBTLivePlayerViewModel) owner).updateState(new app.brightcove.serializer.RetryBlock(playbackState, 1));
                Timber.Forest.d("[Acme] PlayerState: " + playbackState);
                return;
        }
    }

    @Override
    public final void onVolumeChanged(float volume) {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((SBTLivePlayerViewModel) owner).updateState(new MuteUnlockLambda(volume));
                return;
        }
    }
}
