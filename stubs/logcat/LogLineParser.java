// Stand-in for PostHog's logcat line parser (renamed package): level, tag and message of a threadtime line.
package logcat;

public class LogLineParser {
    public static final class Line {
        public Object level, tag, message, time;
    }

    public Line parse(String text) {
        String[] parts = text.trim().split("\\s+", 7);
        if (parts.length < 7) return null;
        Line line = new Line();
        line.level = parts[4];
        int colon = parts[5].indexOf(':');
        line.tag = colon < 0 ? parts[5] : parts[5].substring(0, colon);
        line.message = parts[6];
        return line;
    }
}
