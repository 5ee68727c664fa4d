/*
 * Holds one track's renderer type, counts, per-format support values, sample rate, channel count,
 * bitrate and format list, set once by the constructor and read through public final fields.
 */
package app.track;

import com.google.common.collect.ImmutableList;

public final class TrackSelectionInfo {
    public final int bitrate;
    public final int channelCount;
    public final ImmutableList formats;
    public final int[] formatSupport;
    public final int rendererType;
    public final int sampleRate;
    public final int trackCount;
    public final int trackIndex;

    /**
     * The argument order differs from the field order, so callers pass trackCount before
     * formatSupport and trackIndex just before formats.
     */
    public TrackSelectionInfo(int rendererType, int trackCount, int[] formatSupport, int sampleRate, int channelCount, int bitrate, int trackIndex, ImmutableList formats) {
        this.rendererType = rendererType;
        this.formatSupport = formatSupport;
        this.trackCount = trackCount;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitrate = bitrate;
        this.trackIndex = trackIndex;
        this.formats = formats;
    }
}
