// Stand-in for the ad SDK's renamed media3 AudioSink, named only for its listener and track-config types.
package io.bidmachine.media3.exoplayer.audio;

public interface AudioSink {
    interface Listener {
    }

    final class AudioTrackConfig {
    }
}
