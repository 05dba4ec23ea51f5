// Stand-in for media3's Util.getTrackTypeString under a renamed package.
package util;

public final class PlatformUtil {
    public static String trackTypeName(int trackType) {
        switch (trackType) {
            case 1: return "audio";
            case 2: return "video";
            case 3: return "text";
            case 4: return "image";
            default: return "?";
        }
    }
}
