// Stand-in for a PostHog SDK internal (renamed): walks the queue file's entries; remove() drops the last one read.
package eventstore;

import java.io.IOException;
import java.io.UncheckedIOException;

public class FileEventIterator {
    private final EventFileQueue queue;
    private int next;

    public FileEventIterator(EventFileQueue queue) {
        this.queue = queue;
    }

    public boolean hasNext() {
        return next < queue.entries.size();
    }

    public Object next() {
        return queue.entries.get(next++);
    }

    public void remove() {
        queue.entries.remove(--next);
        try {
            queue.write();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
