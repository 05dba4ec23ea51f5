// Stand-in for media3's player event source under a renamed package.
package player;

public class PlayerEventSource {
    public MediaPlayerEngine player;
}
