// Stands in for a media3 buffer (renamed); built with its capacity.
package app.buffer;

public class Buffer {
    public final int capacity;

    public Buffer(int capacity) {
        this.capacity = capacity;
    }
}
