// Stand-in for media3's MimeTypes under a renamed package: image check and track type of a MIME type.
package media;

public final class MimeTypeHelper {
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public static int trackTypeOf(String mimeType) {
        if (mimeType == null) return -1;
        if (mimeType.startsWith("audio/")) return 1;
        if (mimeType.startsWith("video/")) return 2;
        if (mimeType.startsWith("text/")) return 3;
        if (mimeType.startsWith("image/")) return 4;
        return -1;
    }
}
