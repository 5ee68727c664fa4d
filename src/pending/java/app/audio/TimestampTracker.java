package app.audio;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * Holds an {@link AudioTrack} together with a reusable {@link AudioTimestamp} and related state.
 */
public final class TimestampTracker {

  public final AudioTrack track;
  public final AudioTimestamp timestamp;

  public long lastTimestamp;
  public long timeOffset;
  public long lastSystemTime;
  public boolean hasTimestamp;
  public long lastPosition;

  public TimestampTracker(AudioTrack audioTrack) {
    this.track = audioTrack;
    // Allocated once here. The field is final, so every user of this tracker shares this single
    // instance.
    timestamp = new AudioTimestamp();
  }

}
