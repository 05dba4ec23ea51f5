// Stand-in for media3's PlaybackStatsListener under a renamed package: the counts it keeps.
package analytics;

import playback.PlaybackInfo;

public class PlaybackStatsCollector {
    public PlaybackInfo playbackInfo;
    public int totalDropped;
    public int totalRendered;
    public int dataType;
}
