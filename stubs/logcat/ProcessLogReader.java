// Stand-in for PostHog's logcat reader (renamed package): its running flag, filter and clock.
package logcat;

public class ProcessLogReader {
    public volatile boolean isRunning;
    public Filter filter;
    public final Config config = new Config();

    public interface Filter {
        boolean isEnabled();
    }

    public static final class Config {
        public final DateProvider dateProvider = new DateProvider();
    }

    public static final class DateProvider {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
