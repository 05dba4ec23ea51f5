// Stands in for media3's Assertions (R8-merged under an obfuscated name).
package android.support.v4.media.session;

public final class b_2 {
    public static void k(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void v(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
