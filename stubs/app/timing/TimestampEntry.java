// Stands in for a renamed SDK timestamp message: a key and its value.
package app.timing;

public class TimestampEntry {
    public final long key;
    public final long value;

    public TimestampEntry(long key, long value) {
        this.key = key;
        this.value = value;
    }
}
