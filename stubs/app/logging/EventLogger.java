// Stand-in for PostHog's logger (renamed package).
package app.logging;

public interface EventLogger {
    void log(String message);
}
