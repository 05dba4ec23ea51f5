// Stand-in for the RTSP client's header builder (renamed): "Name: value" lines, or the usual reply headers.
package headers;

import java.util.ArrayList;
import java.util.List;

public final class HeaderBuilder {
    public final List<String[]> entries = new ArrayList<>();

    public HeaderBuilder(int unused) {
    }

    public HeaderBuilder(String userAgent, String sessionId, int cseq, int unused) {
        if (userAgent != null) add("User-Agent", userAgent);
        add("CSeq", String.valueOf(cseq));
        if (sessionId != null) add("Session", sessionId);
    }

    /**
     * Keeps the name as given, unlike media3, which rewrites known header names to standard case.
     */
    public HeaderBuilder add(String name, String value) {
        entries.add(new String[]{name.trim(), value.trim()});
        return this;
    }

    public HeaderBuilder addAll(List<String> lines) {
        for (String line : lines) {
            int colon = line.indexOf(':');
            if (colon > 0) add(line.substring(0, colon), line.substring(colon + 1));
        }
        return this;
    }
}
