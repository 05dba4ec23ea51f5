// Stand-in for the ad SDK's renamed media3 DefaultAudioSink: its deferred listener call does nothing here.
package io.bidmachine.media3.exoplayer.audio;

public class DefaultAudioSink {
    public static void b(AudioSink.Listener p0, AudioSink.AudioTrackConfig p1) {
    }

    public static void a(android.media.AudioTrack track, AudioSink.Listener listener, android.os.Handler handler, AudioSink.AudioTrackConfig config) {
    }
}
