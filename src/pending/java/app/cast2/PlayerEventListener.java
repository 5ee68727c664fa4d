package app.cast2;

import androidx.media3.common.Metadata;

import common.Intrinsics;

import http.ResponseCodeException;

import java.util.List;

import app.liveplayer.MuteUnlockLambda;
import app.liveplayer.ScreenConfigLambda;

import media.CommandSet;
import media.DeviceDetails;
import media.MediaEntry;
import media.MediaMetadataInfo;
import media.MediaTimeline;
import media.PlaybackParams;
import media.PlayerApi;
import media.PlayerEvents;
import media.PlayerListener;
import media.PositionDetails;
import media.TrackGroups;
import media.TrackParameters;
import media.VideoDimensions;

import app.navigation2.NavOptionsLambda;

import playback.PlaybackError;

import app.brightcove.serializer.RetryBlock;

import app.ui.support.ErrorMapper;

import text.CueList;

import timber.log.Timber;

import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;

/**
 * One listener type with two roles. When kind is 0 the owner is a PictureInPictureHelper;
 * otherwise it is an SBTLivePlayerViewModel. The casts depend on this pairing.
 */
public final class PlayerEventListener implements PlayerListener {
    public final int kind;

    public final Object owner;

    public PlayerEventListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onTrackParametersChanged(TrackParameters parameters) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadataInfo mediaMetadata) {
    }

    @Override
    public final void onMediaEntryTransition(MediaEntry mediaEntry, int reason) {
    }

    @Override
    public final void onPlaybackParamsChanged(PlaybackParams playbackParams) {
    }

    @Override
    public final void onVideoDimensionsChanged(VideoDimensions videoDimensions) {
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
    public final void onPositionChanged(int reason, PositionDetails oldPosition, PositionDetails newPosition) {
    }

    @Override
    public final void onTimelineChanged(MediaTimeline timeline, int reason) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackError error) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onEvents(PlayerApi player, PlayerEvents events) {
    }

    @Override
    public final void onTracksChanged(TrackGroups tracks) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(tracks, "tracks");
                // Tracks changing rebuilds the picture-in-picture params, so the action and icon
                // follow the current volume.
                PictureInPictureHelper helper = (PictureInPictureHelper) owner;
                helper.activity.setPictureInPictureParams(helper.buildPictureInPictureParams());
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onDeviceDetailsChanged(DeviceDetails deviceDetails) {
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
    public final void onCueListChanged(CueList cueList) {
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        switch (this.kind) {
            case 0:
                return;
            default: {
                Intrinsics.checkNotNullParameter(error, "error");
                // The error is always logged before it is handled.
                Timber.a.c(error);
                Throwable cause = error.getCause();
                // A 403 response is reported as state; other errors retry with exponential backoff
                if (cause instanceof ResponseCodeException && ((ResponseCodeException) cause).responseCode == 403) {
                    ((SBTLivePlayerViewModel) owner).updateState(new ScreenConfigLambda(3));
                } else {
                    SBTLivePlayerViewModel viewModel = (SBTLivePlayerViewModel) owner;
                    // The delay is 2^retryCount * retryBaseDelay, computed before the increment.
                    // With a base of 1000 the delays run 1000, 2000, 4000 and so on.
                    viewModel.retryDelay = (long) Math.pow(2.0d, viewModel.retryCount) * viewModel.retryBaseDelay;
                    viewModel.retryCount++;
                    viewModel.retry();
                }
                return;
            }
        }
    }

    @Override
    public final void onCommandsChanged(CommandSet commands) {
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
                ((SBTLivePlayerViewModel) owner).updateState(new RetryBlock(playbackState, 1));
                // The state is logged after the view model has been updated.
                Timber.a.a(ErrorMapper.concat("[Acme] PlayerState: ", playbackState));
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
