// Stand-in for the media player's renamed (media3) DefaultAudioSink statics: the shared release executor and its count.
package app.audiosink;

import java.util.concurrent.ExecutorService;

public class AudioTrackSink {
    public static final Object releaseLock = new Object();
    public static int pendingReleases;
    public static ExecutorService releaseExecutor;
}
