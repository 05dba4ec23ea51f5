// Stand-in for media3's platform info (renamed): a label that callers read.
package common;

public final class PlatformInfo {
    public static final String label = "Android";
}
