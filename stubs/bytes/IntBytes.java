// Stands in for Guava's Ints.toByteArray (renamed): four bytes, big-endian.
package bytes;

public final class IntBytes {
    public static byte[] toByteArray(int value) {
        return new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
