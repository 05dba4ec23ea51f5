// Stands in for ExoPlayer's ParsableByteArray (renamed): a scratch array of the given size.
package util;

public class ParsableBytes {
    public final byte[] data;

    public ParsableBytes(int size) {
        this.data = new byte[size];
    }
}
