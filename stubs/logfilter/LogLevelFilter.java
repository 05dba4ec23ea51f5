// Stand-in for PostHog's client under a renamed package, as the logcat capture hands its events to it.
package logfilter;

public abstract class LogLevelFilter implements com.posthog.PostHogInterface {
}
