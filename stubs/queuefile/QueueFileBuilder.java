// Stand-in for a PostHog SDK internal (renamed): opens a queue file.
package queuefile;

import eventstore.EventFileQueue;
import java.io.File;
import java.io.IOException;

public class QueueFileBuilder {
    public boolean legacyMode;
    public File file;

    public EventFileQueue build() throws IOException {
        return new EventFileQueue(file);
    }
}
