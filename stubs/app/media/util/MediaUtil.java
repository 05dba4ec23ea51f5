// Stand-in for a media3 static (renamed) that callers read.
package app.media.util;

public final class MediaUtil {
    public static final int level = 0;
}
