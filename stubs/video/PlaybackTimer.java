// Stand-in for a media3 playback timer (renamed): elapsed time and its owner.
package video;

public class PlaybackTimer {
    public long elapsed;
    public final TimerOwner owner = new TimerOwner();
}
