/*
 * Holds an index, a type selector and three objects so one instance can serve either as a listener
 * invocation or as the track selection dialog's callback. invoke uses type 0 to report a
 * dependency change to a PlayerEventListener, and any other type to pass a position change to an
 * analytics helper. The dialog constructor fixes type to 2 for onTracksSelected.
 */
package app.events;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

import player.AppDependencies;

import util.ListenerInvocation;

public final class TrackEventInvoker implements ListenerInvocation, ListenerSet.Event,
        TrackSelectionDialogBuilder.DialogCallback {
    public final int type;
    public final Object source;
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * Arguments come as index then type, the reverse of the field order.
     */
    public TrackEventInvoker(int index, int type, Object source, Object first, Object second) {
        this.type = type;
        this.source = source;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    public TrackEventInvoker(DefaultTrackSelector source,
                             DefaultTrackSelector.Parameters first,
                             int rendererIndex,
                             TrackGroupArray second) {
        this.type = 2;
        this.source = source;
        this.first = first;
        this.index = rendererIndex;
        this.second = second;
    }

    @Override
    public final void invoke(Object _listener) {
        switch (type) {
            case 0 -> {
                ShowDetailState showDetailState = (ShowDetailState) source;
                AppDependencies old = (AppDependencies) first;
                AppDependencies newState = (AppDependencies) second;
                PlayerEventListener listener = (PlayerEventListener) _listener;

                // In this branch onDependenciesChanging runs first, then onDependenciesChanged
                // receives the old and new AppDependencies and the index.
                listener.onDependenciesChanging(showDetailState);
                listener.onDependenciesChanged(showDetailState, old, newState, index);
            }
            default -> {
                // Any non-zero type lands here, including the 2 set by the dialog constructor.
                // This branch needs an event time source and two position infos.
                final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) source;
                final Player.PositionInfo oldPosition = (Player.PositionInfo) first;
                final Player.PositionInfo newPosition = (Player.PositionInfo) second;
                final AnalyticsListener listener = (AnalyticsListener) _listener;

                DefaultAnalyticsCollector.q(eventTime, index, oldPosition, newPosition, listener);
            }
        }
    }

    @Override
    public final void onTracksSelected(boolean continuePlayback, List whyTracks) {
        // Ignores type and passes the selector, parameters, renderer index, group array and the
        // dialog's two arguments to a static TrackSelectionDialogBuilder helper.
        TrackSelectionDialogBuilder.a((DefaultTrackSelector) source, (DefaultTrackSelector.Parameters) first, index,
                (TrackGroupArray) second, continuePlayback, whyTracks);
    }
}
