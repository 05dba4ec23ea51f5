// Stand-in for media3's ExoPlayerImpl under a renamed package: its session counter and metadata.
package player;

import android.content.Context;

import playback.MediaInfo;

public class MediaPlayerEngine {
    public static int sessionCounter;
    public MediaInfo mediaMetadata;
    public Context context;
    public final AudioSessionTracker audioSessionTracker = new AudioSessionTracker();
}
