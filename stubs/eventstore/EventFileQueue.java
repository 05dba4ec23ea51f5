// Stand-in for a PostHog SDK internal (renamed): a queue file of entries, here one entry a line.
package eventstore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public class EventFileQueue {
    final File file;
    final List<byte[]> entries = new ArrayList<>();

    /**
     * One entry per line, unlike the real length-prefixed queue file, so entries with newlines
     * come back split.
     */
    public EventFileQueue(File file) throws IOException {
        this.file = file;
        for (String line : Files.readAllLines(file.toPath())) entries.add(line.getBytes(StandardCharsets.UTF_8));
    }

    public int getSize() {
        return entries.size();
    }

    public void removeFirst() throws IOException {
        if (entries.isEmpty()) throw new NoSuchElementException();
        entries.remove(0);
        write();
    }

    void write() throws IOException {
        List<String> lines = new ArrayList<>();
        for (byte[] entry : entries) lines.add(new String(entry, StandardCharsets.UTF_8));
        Files.write(file.toPath(), lines);
    }

    public void close() {
    }
}
