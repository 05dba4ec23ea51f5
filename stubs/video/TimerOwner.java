// Stand-in for the owner of a media3 playback timer (renamed): its state.
package video;

public class TimerOwner {
    public Object state;
}
