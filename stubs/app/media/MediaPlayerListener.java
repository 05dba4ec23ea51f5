// Stand-in for media3's player component listener (renamed): the player it belongs to.
package app.media;

public class MediaPlayerListener {
    public final PlayerAgent player;

    public MediaPlayerListener(PlayerAgent player) {
        this.player = player;
    }
}
