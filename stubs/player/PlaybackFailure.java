// Stand-in for media3's playback exception (renamed).
package player;

public class PlaybackFailure extends Exception {
    public PlaybackFailure(String message) {
        super(message);
    }
}
