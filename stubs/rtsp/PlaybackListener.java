// Stand-in for media3's RTSP playback listener (renamed).
package rtsp;

import java.util.List;

public interface PlaybackListener {
    void onPlaybackStarted(long startPositionUs, List<?> trackTimings);
}
