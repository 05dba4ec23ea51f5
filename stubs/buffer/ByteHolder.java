// Stands in for media3's ParsableByteArray (renamed): a scratch array of the given size.
package buffer;

public class ByteHolder {
    public final byte[] bytes;

    public ByteHolder(int size) {
        this.bytes = new byte[size];
    }
}
