/*
 * Keeps a queue of period ids, plus playing, reading and current ids, and a map from those ids to
 * the timeline each was last found in. findMatchingPeriod finds the id that matches the engine's
 * current ad or content position. updateTimelines rebuilds the map when a new timeline arrives.
 */
package app.events;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import engine.PlayerEngine;

import player.FetchWatchHistoryContinuation;
import player.MediaTimeline;
import player.TimelinePeriod;

import source.PeriodId;

import util.MediaUtil;

public final class MediaPeriodQueue {
    public ImmutableList<PeriodId> periodQueue;
    public ImmutableMap<PeriodId, MediaTimeline> periodTimelines;
    public PeriodId currentPeriod;
    public PeriodId playingPeriod;
    public PeriodId readingPeriod;
    public final TimelinePeriod period;

    public MediaPeriodQueue(TimelinePeriod window) {
        this.period = window;
        this.periodQueue = ImmutableList.of();
        this.periodTimelines = ImmutableMap.of();
    }

    public static PeriodId findMatchingPeriod(
            FetchWatchHistoryContinuation player,
            ImmutableList<PeriodId> periods,
            PeriodId playingPeriod,
            TimelinePeriod window) {
        PlayerEngine player2 = ((PlayerEngine) player);

        MediaTimeline timeline = player2.getTimeline();
        int currentPeriodIndex = player2.getPeriodIndex();

        // An empty timeline yields a null uid, so every id fails the uid check in isSamePeriod and
        // the method returns null.
        Object currentPeriodUid = timeline.isEmpty() ? null : timeline.getPeriodUid(currentPeriodIndex);
        // The value stays -1 while an ad plays, because only content matching uses it. Otherwise
        // it comes from the content position passed through MediaUtil.toMicros, minus the window's
        // getPositionInWindow().
        int currentAdGroupIndex = -1;
        if (!player2.isPlayingAd() && !timeline.isEmpty()) {
            currentAdGroupIndex =
                    timeline.getPeriod(currentPeriodIndex, window)
                            .getAdGroupIndexAfterPosition(
                                    MediaUtil.toMicros(player2.getContentPosition())
                                            - window.getPositionInWindow());
        }
        for (int i = 0; i < periods.size(); i++) {
            PeriodId mediaPeriodId = periods.get(i);
            // The engine's ad group and ad index feed the ad branch of isSamePeriod, and the
            // computed next ad group feeds the content branch. The first match in list order wins.
            if (isSamePeriod(
                    mediaPeriodId,
                    currentPeriodUid,
                    player2.isPlayingAd(),
                    player2.getAdGroupIndex(),
                    player2.getAdIndexInAdGroup(),
                    currentAdGroupIndex)) {
                return mediaPeriodId;
            }
        }
        // playingPeriod is tried only when the list is empty; a non-empty list with no match
        // returns null.
        if (periods.isEmpty()
                && playingPeriod != null
                && isSamePeriod(
                playingPeriod,
                currentPeriodUid,
                player2.isPlayingAd(),
                player2.getAdGroupIndex(),
                player2.getAdIndexInAdGroup(),
                currentAdGroupIndex)) {
            return playingPeriod;
        }
        return null;
    }

    public static boolean isSamePeriod(
            PeriodId mediaPeriodId,
            Object currentPeriodUid,
            boolean isPlayingAd,
            int currentAdGroupIndex,
            int currentAdIndexInAdGroup,
            int currentNextAdGroupIndex) {
        if (!mediaPeriodId.uid.equals(currentPeriodUid)) {
            return false;
        }
        // An ad id must match both the ad group and the ad index. A content id needs adGroupIndex
        // -1 and the same next ad group. For example, with no ad playing and a computed next group
        // of 1, an id with -1 and 1 matches.
        return (isPlayingAd
                && mediaPeriodId.adGroupIndex == currentAdGroupIndex
                && mediaPeriodId.adIndexInAdGroup == currentAdIndexInAdGroup)
                || (!isPlayingAd
                && mediaPeriodId.adGroupIndex == -1
                && mediaPeriodId.nextAdGroupIndex == currentNextAdGroupIndex);
    }

    public final void putTimeline(
            ImmutableMap.Builder<PeriodId, MediaTimeline> builder,
            PeriodId mediaPeriodId,
            MediaTimeline timeline) {
        if (mediaPeriodId == null) {
            return;
        }
        // If the new timeline still has this uid, the id maps to it. Otherwise the entry from the
        // current map is kept, and an id found in neither is left out.
        if (timeline.getPeriodIndex(mediaPeriodId.uid) != -1) {
            builder.put(mediaPeriodId, timeline);
        } else {
            MediaTimeline periodTimeline = periodTimelines.get(mediaPeriodId);
            if (periodTimeline != null) {
                builder.put(mediaPeriodId, periodTimeline);
            }
        }
    }

    public final void updateTimelines(MediaTimeline m) {
        ImmutableMap.Builder<PeriodId, MediaTimeline> builder = ImmutableMap.builder();

        // With an empty queue, the playing, reading and current ids are added. Each is skipped
        // when it equals one already added, because buildOrThrow throws on duplicate keys.
        if (periodQueue.isEmpty()) {
            putTimeline(builder, playingPeriod, m);

            if (!Objects.equal(readingPeriod, playingPeriod))
                putTimeline(builder, readingPeriod, m);

            if (!Objects.equal(currentPeriod, playingPeriod) && !Objects.equal(currentPeriod, readingPeriod))
                putTimeline(builder, currentPeriod, m);

            // periodTimelines is replaced only after the build, so putTimeline's fallback lookups
            // above still read the previous map.
            periodTimelines = builder.buildOrThrow();
            return;
        }

        // Queue entries must be distinct for buildOrThrow to succeed. The current id is added only
        // when the queue does not already hold it.
        for (int i = 0; i < periodQueue.size(); i++)
            putTimeline(builder, periodQueue.get(i), m);

        if (!periodQueue.contains(currentPeriod))
            putTimeline(builder, currentPeriod, m);

        periodTimelines = builder.buildOrThrow();
    }
}
