// Stand-in for the ad SDK's renamed media3 DefaultAudioSink: its deferred listener call does nothing here.
package io.bidmachine.media3.exoplayer.audio;

public class DefaultAudioSink {
    public static void b(AudioSink.Listener p0, AudioSink.AudioTrackConfig p1) {
    }
}
