package com.brightcove.player.render;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.common.collect.ImmutableList;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.ShowDetailState;

/**
 * <p>
 * Creates a track selection override that includes the supported HEVC video tracks together with
 * the supported non-HEVC video tracks that don't duplicate them.
 * </p>
 * <p>
 * A non-HEVC track is left out when an HEVC track with the same resolution, or a non-HEVC track
 * with the same bitrate, is already included. Tracks that the renderer doesn't support, or that
 * exceed the constraints of the given {@link DefaultTrackSelector.Parameters}, are left out.
 * </p>
 * <p>
 * The selected track indices are returned in the order of the {@link Format}s in the {@link TrackGroup}.
 * </p>
 */
public final class InclusiveHEVCVideoTrackSelectionOverride implements TrackSelectionOverrideCreator {

    /**
     * Tag for the error logged when the renderer can't report support for a format.
     */
    private static final String TAG = InclusiveHEVCVideoTrackSelectionOverride.class.getSimpleName();

    /**
     * The HEVC codec label.
     */
    private static final String HEVC_CODEC_NAME = "hvc";

    /**
     * Only its supportsFormat result is used here, to decide which formats are playable.
     */
    private final MediaCodecVideoRenderer mediaCodecVideoRenderer;

    public InclusiveHEVCVideoTrackSelectionOverride(@NonNull MediaCodecVideoRenderer mediaCodecVideoRenderer){
        this.mediaCodecVideoRenderer = Objects.requireNonNull(mediaCodecVideoRenderer);
    }

    /**
     * Creates the InclusiveHEVCVideoTrackSelectionOverride object given the {@link Context} provided.
     *
     * @param context The application/activity {@link Context}.
     *                Must not be null.
     *
     * @return The {@link InclusiveHEVCVideoTrackSelectionOverride} instance.
     */
    public static InclusiveHEVCVideoTrackSelectionOverride create(@NonNull Context context) {
        Objects.requireNonNull(context);
        // Builds a new renderer with the default codec selector, used only for the support checks.
        return new InclusiveHEVCVideoTrackSelectionOverride(new MediaCodecVideoRenderer(context, MediaCodecSelector.DEFAULT));
    }

    private boolean isSupported(@Nullable Format format, @Nullable DefaultTrackSelector.Parameters parameters) {
        if (format == null) {
            return false;
        }

        boolean supported = true;
        try {
            int type = mediaCodecVideoRenderer.supportsFormat(format);
            // Only the format support bits are checked. Unsupported type, unsupported subtype,
            // unsupported DRM and exceeded capabilities are excluded.
            switch (type & 7) {
                // The low three bits hold the support level. Levels 0 to 3 reject the format; any
                // other level, such as 4, keeps it supported.
                case 0:
                case 1:
                case 2:
                case 3:
                    supported = false;
                    break;
            }
        } catch (ExoPlaybackException e) {
            // A format whose support can't be determined is dropped instead of failing the whole
            // override.
            ShowDetailState.logError(TAG, "Unexpected error occurred when checking Format support", e);
            supported = false;
        }

        // With null parameters only renderer support counts. The non-short-circuit & still runs
        // the constraint check on unsupported formats; that check only reads fields, so the result
        // is unchanged.
        return parameters == null ? supported : supported & isSupportedByParametersConstraints(format, parameters);
    }

    /**
     * Filter out video formats that exceed the constraints of the maximum capabilities given in {@link DefaultTrackSelector.Parameters}.
     *
     * @param format     The {@link Format} to check.
     * @param parameters The client given parameters.
     *
     * @return True if the {@link Format} meets the constraints set by the client, False otherwise.
     */
    private boolean isSupportedByParametersConstraints(@NonNull Format format, @NonNull DefaultTrackSelector.Parameters parameters) {
        int maxVideoWidth = parameters.maxVideoWidth;
        int maxVideoHeight = parameters.maxVideoHeight;
        int maxVideoFrameRate = parameters.maxVideoFrameRate;
        int maxVideoBitrate = parameters.maxVideoBitrate;

        // An unknown value (NO_VALUE) never excludes a format. Limits are inclusive: with
        // maxVideoHeight 720, a 1280x720 track passes and a 1920x1080 track fails.
        return (format.width == Format.NO_VALUE || format.width <= maxVideoWidth) &&
                (format.height == Format.NO_VALUE || format.height <= maxVideoHeight) &&
                (format.frameRate == Format.NO_VALUE || format.frameRate <= maxVideoFrameRate) &&
                (format.bitrate == Format.NO_VALUE || format.bitrate <= maxVideoBitrate);

    }

    /**
     * Splits the given {@link TrackGroup} into two {@link FormatHolderList}.
     * One containing the HEVC format indexes, and the other having the non-HEVC format indexes.
     *
     * @param trackGroup The {@link TrackGroup} to split.
     * @param parameters The client given {@link DefaultTrackSelector.Parameters}.
     *
     * @return A {@link Pair} containing of first: the {@link FormatHolderList} of the HEVC {@link Format},
     * second: the {@link FormatHolderList} of the other formats.
     *
     * Only formats meeting the criteria on {@link #isSupported(Format, DefaultTrackSelector.Parameters)} are returned.
     */
    private Pair<FormatHolderList, FormatHolderList> splitTrackGroupByHevcCodecs(@NonNull TrackGroup trackGroup, @Nullable DefaultTrackSelector.Parameters parameters) {
        FormatHolderList otherFormats = new FormatHolderList();
        FormatHolderList otherHevcFormats = new FormatHolderList();

        // Formats are visited in group order, so both lists come out ordered by index.
        for (int i = 0; i < trackGroup.length; i++) {
            final Format format = trackGroup.getFormat(i);
            if (!isSupported(format, parameters)) {
                continue;
            }
            // Keeps the position in the group, which stays correct even after unsupported formats
            // are skipped.
            FormatHolder formatHolder = new FormatHolder(i, format);

            if (formatHolder.isHEVC) {
                otherHevcFormats.add(formatHolder);
            } else {
                otherFormats.add(formatHolder);
            }

        }
        // Order matters: create() uses first as the HEVC base list and second as the candidates.
        return new Pair<>(otherHevcFormats, otherFormats);
    }

    @NonNull
    @Override
    public TrackSelectionOverrides.TrackSelectionOverride create(@NonNull TrackGroupArray trackGroupArray, int group, @Nullable DefaultTrackSelector.Parameters parameters) {
        final TrackGroup trackGroup = trackGroupArray.get(group);
        // A null or empty group yields the empty override.
        if (trackGroup != null && trackGroup.length > 0) {
            final Pair<FormatHolderList, FormatHolderList> splitTracks = splitTrackGroupByHevcCodecs(trackGroup, parameters);
            // HEVC tracks are kept unconditionally. Non-HEVC tracks are appended only if they pass
            // the duplicate checks against what is already in this list.
            final FormatHolderList formatIndexList = splitTracks.first;
            // Candidates arrive in index order, so of two non-HEVC tracks with equal bitrate the
            // one earlier in the group wins.
            formatIndexList.addAllNonHEVCFormatHolder(splitTracks.second);
            // Only if there are formats to add we add them to the selection override.
            if (formatIndexList.size() > 0) {
                // Sorts this list in place, putting the appended non-HEVC tracks back between the
                // HEVC ones in group order.
                final ImmutableList<Integer> immutableList = formatIndexList.getFormatIndices();
                return new TrackSelectionOverrides.TrackSelectionOverride(trackGroup, immutableList);
            }
        }

        // Also reached when every format was filtered out.
        return EMPTY_TRACK_SELECTION_OVERRIDES;
    }

    /**
     * Helper class for format index retrieval by associating the format, its index and if its codec is HEVC.
     */
    public static final class FormatHolder implements Comparable<FormatHolder> {

        /**
         * The format position inside the {@link TrackGroup}.
         */
        private final int index;
        /**
         * The {@link Format} itself containing important information to retrieve the track.
         */
        private final Format format;
        /**
         * Utility switch for the HEVC codec presence.
         */
        private final boolean isHEVC;

        private FormatHolder(int index, @NonNull Format format) {
            this.index = index;
            this.format = format;
            // Case-sensitive substring match on the whole codecs string: "hvc1.1.6.L93.B0" counts
            // as HEVC, "hev1.1.6.L93.B0" does not, and a string listing another codec alongside
            // "hvc1" still counts.
            this.isHEVC = format.codecs != null && format.codecs.contains(HEVC_CODEC_NAME);
        }

        private boolean isHEVC() {
            return isHEVC;
        }

        /**
         * Verify if the current object {@link #format} has the same resolution as the one given.
         *
         * @param formatHolder The {@link FormatHolder} to compare the resolution with.
         * Must not be null.
         *
         * @return True if both {@link Format}s have the same resolution, False otherwise.
         */
        private boolean isSameResolution(@NonNull FormatHolder formatHolder) {
            // Formats of unknown size both carry NO_VALUE and therefore match each other.
            return formatHolder.format.width == this.format.width && formatHolder.format.height == this.format.height;
        }

        /**
         * Verify if the current object {@link #format} has the same bitrate as the one given.
         *
         * @param formatHolder The {@link FormatHolder} to compare the bitrate with.
         * Must not be null.
         *
         * @return True if both {@link Format}s have the same bitrate, False otherwise.
         */
        private boolean isSameBitrate(@NonNull FormatHolder formatHolder) {
            // Two unknown bitrates (both NO_VALUE) count as equal, so only the first such non-HEVC
            // track is kept.
            return formatHolder.format.bitrate == this.format.bitrate;
        }

        @Override
        public int compareTo(@NonNull FormatHolder o) {
            // Indices are non-negative group positions, so the subtraction can't overflow.
            return this.index - o.index;
        }
    }

    /**
     * Helper class for the creation and management of {@link FormatHolder} list.
     */
    @SuppressWarnings({"CheckReturnValue"})
    public static final class FormatHolderList extends ArrayList<FormatHolder> {

        // Only the outer class creates instances.
        private FormatHolderList() {}

        private void addAllNonHEVCFormatHolder(@NonNull FormatHolderList formatHolderList) {
            for (FormatHolder newFormatHolder : formatHolderList) {
                addNonHEVCFormatHolder(newFormatHolder);
            }
        }

        /**
         * <p>
         * Adds the given non-HEVC {@link FormatHolder} to this list if there is no HEVC {@link FormatHolder}
         * with the same resolution and no non-HEVC {@link FormatHolder} with the same bitrate present in this list.
         * HEVC {@link FormatHolder}s are never added.
         * </p>
         * <p>
         * This is for the filtering of duplicate tracks based on their resolution or bitrate.
         * </p>
         *
         * @param formatHolder The new {@link FormatHolder} to add to the list.
         */
        private void addNonHEVCFormatHolder(@NonNull FormatHolder formatHolder) {
            // HEVC holders enter the list only through add() during the split.
            if (formatHolder.isHEVC()) {
                return;
            }

            boolean add = true;

            for (FormatHolder existingFormatHolder : this) {
                // && binds tighter than ||. Example: with an HEVC 1920x1080 track present, a
                // non-HEVC 1920x1080 track is dropped. A non-HEVC 1280x720 track at 3000000 bps is
                // added, and a later non-HEVC 960x540 track at 3000000 bps is dropped. Bitrates
                // are never compared against HEVC tracks.
                if (existingFormatHolder.isHEVC() && existingFormatHolder.isSameResolution(formatHolder) ||
                        !existingFormatHolder.isHEVC() && existingFormatHolder.isSameBitrate(formatHolder)) {
                    add = false;
                    break;
                }
            }

            if (add) {
                add(formatHolder);
            }
        }

        /**
         * Returns the list of format indexes from this list.
         * The returned list is sorted according to the order of the {@link Format}s in {@link TrackGroup}.
         *
         * @return The sorted list of format indexes from this list.
         *
         * This method is internal, and will always be called with this list not empty.
         */
        private ImmutableList<Integer> getFormatIndices() {
            // Mutates this list; afterwards its order is by group index, not by insertion.
            Collections.sort(this);
            final List<Integer> result = new ArrayList<>(this.size());
            for (int i = 0; i < this.size(); i++) {
                final FormatHolder formatHolder = this.get(i);
                result.add(formatHolder.index);
            }
            // The caller gets a copy that later changes to this list don't affect.
            return ImmutableList.copyOf(result);
        }

    }

}
