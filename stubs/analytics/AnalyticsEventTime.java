// Stand-in for media3's AnalyticsListener.EventTime under a renamed package.
package analytics;

public class AnalyticsEventTime {
}
