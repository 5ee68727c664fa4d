package app.audio;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

/**
 * Applies a preferred output device to an AudioTrackSink in three places. It stores the device
 * (null clears it), informs the routing receiver if one exists, and pushes the stored choice to
 * the current AudioTrack when one is open. The stored field is set before DetailsAction runs
 * because that call reads it back from the sink.
 */
public abstract class PreferredDeviceUpdater {
    public static void applyPreferredDevice(AudioOutput output, Object obj) {
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) obj;
        AudioTrackSink sink = (AudioTrackSink) output;
        sink.preferredDevice = audioDeviceInfo == null ? null : new ChannelSource(audioDeviceInfo);

        DeviceRouteReceiver receiver = sink.routingReceiver;
        if (receiver != null) {
            receiver.setRoutedDevice(audioDeviceInfo);
        }
        AudioTrack audioTrack = sink.audioTrack;
        if (audioTrack != null) {
            DetailsAction.setPreferredDevice(audioTrack, sink.preferredDevice);
        }
    }

}
