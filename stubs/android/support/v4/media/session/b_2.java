// Stands in for media3's Assertions and Guava's index check, with a Compose size conversion (R8-merged, obfuscated).
package android.support.v4.media.session;

public final class b_2 {
    public static void k(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void v(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static int q(int index, int size) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        return index;
    }

    /** An int-packed size (width high, height low) as a float-packed size. */
    public static long a0(long size) {
        long width = Float.floatToRawIntBits((float) (int) (size >> 32));
        long height = Float.floatToRawIntBits((float) (int) size);
        return (width << 32) | (height & 0xffffffffL);
    }
}
