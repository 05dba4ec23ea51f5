// Stand-in for a media3 static (renamed) that callers read.
package app.player.util;

public final class PlayerUtil {
    public static final String label = "ExoPlayer";
}
