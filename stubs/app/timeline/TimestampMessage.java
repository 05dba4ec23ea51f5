// Stands in for a renamed SDK timestamp message: a key and its value.
package app.timeline;

public class TimestampMessage {
    public final long key;
    public final long value;

    public TimestampMessage(long key, long value) {
        this.key = key;
        this.value = value;
    }
}
