/*
 * Packs an integer type, a target and a payload into one object that implements many single-method
 * callback interfaces. Each callback casts target and payload and forwards them to a listener or a
 * static helper. invoke(Object) and createOptions switch on type to pick the casts and the call,
 * and execute switches between two Uploader helpers. The remaining methods never read type. A
 * caller must therefore build each instance with a target and payload of the types its receiving
 * method expects, or the casts throw ClassCastException.
 */
package app.events;

import android.graphics.Point;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.Metadata;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.DownloadManager;
import com.brightcove.player.offline.MediaDownloadable;
import com.brightcove.player.playback.MediaPlayerPlayback;
import com.brightcove.player.store.DownloadRequestSet;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import app.ui.nav.DispatchLambda;

import content.ContentItem;

import functions.ValueConsumer;

import io.sentry.b3_2;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import player.EventFlags;
import player.ExoPlayerImpl;
import player.FetchWatchHistoryContinuation;
import player.PlaybackSlidersController;
import player.PlayerStateUpdate;
import player.PlayerUiState2;
import player.QueueState;
import player.ShowInfoPaneState;
import player.ViewModelStateCollector;
import player.WatchHistoryState;

import runtime.NullChecks;

import selection.LanguageTrackOption;
import selection.SelectionParameters;
import selection.TrackChooser;
import selection.TrackOptionFactory;
import selection.VideoTrackOption;

import util.IterationFinishedInvocation;
import util.ListenerInvocation;

public final class TaskDispatcher
        implements
        ListenerInvocation,
        IterationFinishedInvocation,
        TrackOptionFactory,
        CallbackToFutureAdapter.Resolver,
        ValueConsumer,
        EventListener,
        SynchronizationGuard.CriticalSection,
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        DefaultTrackSelector.TrackInfo.Factory {
    /**
     * Selects the branch in invoke(Object), createOptions and execute; the other callbacks never
     * read it.
     */
    public final int type;
    public final Object target;
    /**
     * Second value, cast differently per type or per callback; attachCompleter returns it
     * unchanged.
     */
    public final Object payload;

    public TaskDispatcher(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object _listener) {
        // Cases 0 to 10 deliver a ShowDetailState target and a typed payload to a
        // PlayerEventListener. Cases 19 to 27 hand an analytics event time, the payload and the
        // listener to a static DefaultAnalyticsCollector helper.
        switch (type) {
            case 0 -> {
                ShowDetailState showDetailState = (ShowDetailState) target;
                PlayerStateUpdate state = (PlayerStateUpdate) payload;
                PlayerEventListener listener = (PlayerEventListener) _listener;
                listener.onStateUpdate(showDetailState, state);
            }

            case 1 -> {
                ShowDetailState showDetailState = (ShowDetailState) target;
                WatchHistoryState watchHistoryState = (WatchHistoryState) payload;
                PlayerEventListener listener = (PlayerEventListener) _listener;
                listener.onWatchHistoryStateChanged(showDetailState, watchHistoryState);
            }

            case 2 -> {
                ShowDetailState showDetailState = (ShowDetailState) target;
                ExoPlayerImpl player = (ExoPlayerImpl) payload;
                PlayerEventListener listener = (PlayerEventListener) _listener;
                listener.onPlayerChanged(showDetailState, player);
            }

            case 3 -> {
                ShowDetailState showDetailState = (ShowDetailState) target;
                PlaybackSlidersController playbackSlidersController = (PlaybackSlidersController) payload;
                PlayerEventListener listener = (PlayerEventListener) _listener;
                listener.onSlidersControllerChanged(showDetailState, playbackSlidersController);
            }

            case 4 -> {
                ShowDetailState showDetailState = (ShowDetailState) target;
                ShowInfoPaneState showInfoPaneState = (ShowInfoPaneState) payload;
                PlayerEventListener listener = (PlayerEventListener) _listener;
                listener.onShowInfoPaneStateChanged(showDetailState, showInfoPaneState);
            }

            case 6 -> {
                ShowDetailState showDetailState = (ShowDetailState) target;
                // The payload is passed on as a raw List, so its element types are not checked
                // here.
                List properties = (List) payload;
                PlayerEventListener listener = (PlayerEventListener) _listener;
                listener.onPropertiesChanged(showDetailState, properties);
            }

            case 7 -> {
                ShowDetailState showDetailState = (ShowDetailState) target;
                final Metadata metadata = (Metadata) payload;
                PlayerEventListener listener = (PlayerEventListener) _listener;
                listener.onMetadata(showDetailState, metadata);
            }

            case 8 -> {
                ShowDetailState showDetailState = (ShowDetailState) target;
                ContentItem mediaItem = (ContentItem) payload;
                PlayerEventListener listener = (PlayerEventListener) _listener;
                listener.onContentItem(showDetailState, mediaItem);
            }

            case 9 -> {
                ShowDetailState showDetailState = (ShowDetailState) target;
                QueueState queueState = (QueueState) payload;
                PlayerEventListener listener = (PlayerEventListener) _listener;
                listener.onQueueStateChanged(showDetailState, queueState);
            }

            case 10 -> {
                ShowDetailState showDetailState = (ShowDetailState) target;
                PlayerUiState2 playerUiState = (PlayerUiState2) payload;
                PlayerEventListener listener = (PlayerEventListener) _listener;
                // onUiStateChanged runs before onUiStateApplied, so a listener sees the new state
                // first and the applied notice after it.
                listener.onUiStateChanged(showDetailState, playerUiState);

                int type = playerUiState.type;

                listener.onUiStateApplied(showDetailState);
            }

            case 19 -> {
                final AnalyticsListener.EventTime source = (AnalyticsListener.EventTime) target;
                com.google.android.exoplayer2.metadata.Metadata metadata =
                        (com.google.android.exoplayer2.metadata.Metadata) payload;
                AnalyticsListener listener = (AnalyticsListener) _listener;
                DefaultAnalyticsCollector.f(source, metadata, listener);
            }

            case 20 -> {
                final AnalyticsListener.EventTime source = (AnalyticsListener.EventTime) target;
                DeviceInfo deviceInfo = (DeviceInfo) payload;
                AnalyticsListener listener = (AnalyticsListener) _listener;
                DefaultAnalyticsCollector.n(source, deviceInfo, listener);
            }

            case 21 -> {
                final AnalyticsListener.EventTime source = (AnalyticsListener.EventTime) target;
                TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) payload;
                AnalyticsListener listener = (AnalyticsListener) _listener;
                DefaultAnalyticsCollector.g(source, trackSelectionParameters, listener);
            }

            case 23 -> {
                final AnalyticsListener.EventTime source = (AnalyticsListener.EventTime) target;
                TracksInfo tracksInfo = (TracksInfo) payload;
                AnalyticsListener listener = (AnalyticsListener) _listener;
                DefaultAnalyticsCollector.A(source, tracksInfo, listener);
            }

            case 24 -> {
                final AnalyticsListener.EventTime source = (AnalyticsListener.EventTime) target;
                VideoSize videoSize = (VideoSize) payload;
                AnalyticsListener listener = (AnalyticsListener) _listener;
                DefaultAnalyticsCollector.h(source, videoSize, listener);
            }

            case 25 -> {
                final AnalyticsListener.EventTime source = (AnalyticsListener.EventTime) target;
                AudioAttributes audioAttributes = (AudioAttributes) payload;
                AnalyticsListener listener = (AnalyticsListener) _listener;
                DefaultAnalyticsCollector.N(source, audioAttributes, listener);
            }

            case 26 -> {
                final AnalyticsListener.EventTime source = (AnalyticsListener.EventTime) target;
                Player.Commands commands = (Player.Commands) payload;
                AnalyticsListener listener = (AnalyticsListener) _listener;
                DefaultAnalyticsCollector.x(source, commands, listener);
            }

            case 27 -> {
                final AnalyticsListener.EventTime source = (AnalyticsListener.EventTime) target;
                PlaybackParameters playbackParameters = (PlaybackParameters) payload;
                AnalyticsListener listener = (AnalyticsListener) _listener;
                DefaultAnalyticsCollector.a(source, playbackParameters, listener);
            }

            // Any type not matched above lands here, and this branch treats target as an analytics
            // event time and payload as a cue list.
            default -> {
                final AnalyticsListener.EventTime source = (AnalyticsListener.EventTime) target;
                List cues = (List) payload;
                AnalyticsListener listener = (AnalyticsListener) _listener;
                DefaultAnalyticsCollector.o(source, cues, listener);
            }
        }
    }

    @Override
    public final void dispatch(Object obj, EventFlags eventsQueue) {
        // Unlike invoke(Object), target here is an EventCollector whose eventTimes are combined
        // with the flags into the second argument of onEvents. The FetchWatchHistoryContinuation
        // payload is passed first.
        final EventCollector showDetailState = (EventCollector) target;
        final FetchWatchHistoryContinuation queueState = (FetchWatchHistoryContinuation) payload;
        final PlayerEventListener listener = (PlayerEventListener) obj;

        listener.onEvents(queueState, new b3_2(eventsQueue, showDetailState.eventTimes));
    }

    @Override
    public final ImmutableList createOptions(int rendererIndex,
                                             ViewModelStateCollector group,
                                             int[] supportLevels) {
        // Type 11 builds one VideoTrackOption per format; any other type falls through to the
        // language branch below.
        switch (type) {
            case 11 -> {
                SelectionParameters parameters = (SelectionParameters) target;
                final int[] selectionOverride = (int[]) payload;
                // Holds the smallest pixel count among formats that nearly fill the viewport. It
                // stays at Integer.MAX_VALUE when no viewport is set or no format qualifies, which
                // turns off the limit below.
                int maxVideoFormatPixels = Integer.MAX_VALUE;
                Ordering qualityOrdering = TrackChooser.formatOrdering;

                // Indexed by renderer, so the int array payload needs an entry at rendererIndex.
                int maxVideoWidth = selectionOverride[rendererIndex];
                int paramsMaxVideoWidth = parameters.viewportWidth;
                int paramsMaxVideoHeight = parameters.viewportHeight;

                // Integer.MAX_VALUE in either viewport dimension means no viewport is set, and the
                // scan is skipped.
                if (paramsMaxVideoWidth != Integer.MAX_VALUE && paramsMaxVideoHeight != Integer.MAX_VALUE) {
                    for (int i = 0; i < group.length; i++) {
                        androidx.media3.common.a format = group.formats[i];

                        // Formats with a zero or negative t_3 or u are ignored, which also keeps
                        // the divisions below from dividing by zero.
                        if (format.t_3 > 0 && format.u > 0) {
                            final int targetWidth;
                            final int targetHeight;

                            // Swap the bounds when rotation is allowed and the orientations differ
                            if (parameters.viewportRotates && format.t_3 > format.u != paramsMaxVideoWidth > paramsMaxVideoHeight) {
                                // For example, with a 1920 by 1080 viewport and a format whose t_3
                                // is 720 and u is 1280, the orientations differ, so the bounds
                                // become 1080 wide and 1920 high.
                                targetWidth = paramsMaxVideoHeight;
                                targetHeight = paramsMaxVideoWidth;
                            } else {
                                targetWidth = paramsMaxVideoWidth;
                                targetHeight = paramsMaxVideoHeight;
                            }

                            Point maxVideoSize;
                            // These cross products compare aspect ratios without division: t_3
                            // over u against targetWidth over targetHeight.
                            final int maxVideoFrameWidth = format.t_3 * targetHeight;
                            final int maxVideoFrameHeight = format.u * targetWidth;

                            // Fit the format's aspect ratio into the bounds, rounding up
                            if (maxVideoFrameWidth >= maxVideoFrameHeight) {
                                // Ceiling division. With 1920 by 1080 bounds and a format of 1920
                                // by 1080, both products are 2,073,600, and the height is
                                // (2,073,600 + 1,919) / 1,920 = 1080, giving a 1920 by 1080 fit.
                                int adjustedHeight = (maxVideoFrameHeight + format.t_3 - 1) / format.t_3;
                                maxVideoSize = new Point(targetWidth, adjustedHeight);
                            } else {
                                int adjustedWidth = (maxVideoFrameWidth + format.u - 1) / format.u;
                                maxVideoSize = new Point(adjustedWidth, targetHeight);
                            }

                            int pixelCount = format.t_3 * format.u;

                            // A format qualifies when it reaches at least 98% of the fitted size
                            // in both dimensions. For a 1920 by 1080 fit the thresholds are 1881
                            // and 1058, so 1920 by 1080 qualifies and 1280 by 720 does not.
                            if (format.t_3 >= (int) (maxVideoSize.x * 0.98F)
                                    && format.u >= (int) (maxVideoSize.y * 0.98F)
                                    && pixelCount < maxVideoFormatPixels) {
                                // Keeps the smallest qualifying pixel count, so the limit ends at
                                // the smallest format that nearly fills the viewport.
                                maxVideoFormatPixels = pixelCount;
                            }
                        }
                    }
                }

                // One option per format in group order, so option i refers to group.formats[i].
                ImmutableList.Builder selections = ImmutableList.builder();
                for (int i = 0; i < group.length; i++) {
                    // An option is within constraints when no limit was found, or when b() gives a
                    // value other than -1 that is no larger than the limit. A value of -1 fails
                    // whenever a limit exists.
                    int maxFormatPixels = group.formats[i].b();
                    boolean isWithinMaxConstraints = maxVideoFormatPixels == Integer.MAX_VALUE
                            || (maxFormatPixels != -1 && maxFormatPixels <= maxVideoFormatPixels);

                    // supportLevels is read at each format index, so it must hold at least
                    // group.length entries.
                    selections.add(new VideoTrackOption(rendererIndex,
                            group,
                            i,
                            parameters,
                                supportLevels[i],
                                maxVideoWidth,
                                isWithinMaxConstraints));
                }
                return selections.build();
            }
        }

        // In the language branch, target is the selection parameters and payload is the preferred
        // audio language string. Both are handed unchanged to each LanguageTrackOption.
        SelectionParameters parameters = (SelectionParameters) target;
        final String preferredAudioLanguage = (String) payload;
        Ordering qualityOrdering = TrackChooser.formatOrdering;
        ImmutableList.Builder selections = ImmutableList.builder();

        for (int i = 0; i < group.length; i++) {
            selections.add(new LanguageTrackOption(rendererIndex,
                    group,
                    i,
                    parameters,
                    supportLevels[i],
                    preferredAudioLanguage));
        }

        return selections.build();
    }

    @Override
    public final List create(int rendererIndex, TrackGroup group, int[] supportLevels) {
        // Ignores type and forwards the DefaultTrackSelector parameters target and the String
        // payload to a static DefaultTrackSelector helper.
        return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) target, (String) payload, rendererIndex,
                group, supportLevels);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void invoke(Object obj, FlagSet flags) {
        final DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) target;
        final Player player = (Player) payload;

        // This iteration-finished callback passes the collector, player, listener and flags to a
        // static DefaultAnalyticsCollector helper; type is not read.
        DefaultAnalyticsCollector.f0(collector, player, (AnalyticsListener) obj, flags);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void processEvent(Event event) {
        final MediaPlayerPlayback mediaPlayerPlayback = (MediaPlayerPlayback) target;
        final Video videoItem = (Video) payload;

        // Forwards the playback target, the Video payload and the incoming event to a static
        // MediaPlayerPlayback helper.
        MediaPlayerPlayback.i(mediaPlayerPlayback, videoItem, event);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object mediaItemDownloadRequests) {
        final MediaDownloadable mediaDownloadable = (MediaDownloadable) target;
        final DownloadManager.Request[] requests = (DownloadManager.Request[]) payload;
        // The argument must be a DownloadRequestSet. It goes to a static MediaDownloadable helper
        // together with the target and the request array payload.
        final DownloadRequestSet mediaItems = (DownloadRequestSet) mediaItemDownloadRequests;

        MediaDownloadable.a(mediaDownloadable, requests, mediaItems);
    }

    @Override
    public final Object execute() {
        // Type 17 treats payload as an Iterable of events and any other type treats it as a Map.
        // Both branches return the Uploader helper's result.
        switch (type) {
            case 17 -> {
                final Uploader uploader = (Uploader) target;
                final Iterable events = (Iterable) payload;

                return Uploader.g(uploader, events);
            }
        }

        final Uploader uploader = (Uploader) target;
        final Map logData = (Map) payload;

        return Uploader.c(uploader, logData);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Job job = (Deferred) target;
        // The Deferred is checked with NullChecks before a completion handler is attached.
        NullChecks.checkNotNullParameter(job, "$this_asListenableFuture");
        // Registers, as the Deferred's completion handler, a DispatchLambda built with 3, the
        // completer and the job.
        job.invokeOnCompletion(new DispatchLambda(3, completer, job));
        // CallbackToFutureAdapter uses the returned object only to describe the future in its
        // toString, so payload serves as that label.
        return payload;
    }
}
