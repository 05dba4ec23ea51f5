// Stand-in for PostHog's config (renamed).
package config;

public class AnalyticsConfig {
}
