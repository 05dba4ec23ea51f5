// Stand-in for media3's audio-session holder (renamed): the session id and the handler its updates go to.
package player;

public class AudioSessionTracker {
    public int audioSessionId;
    public int deliveredSessionId;
    public Object handler;
}
