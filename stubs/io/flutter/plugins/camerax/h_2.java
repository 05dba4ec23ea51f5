// Stand-in for R8-outlined string helpers: finish a toString, and log a failure to a PostHog logger.
package io.flutter.plugins.camerax;

import com.posthog.internal.PostHogLogger;

public final class h_2 {
    public static String l(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void B(String prefix, Throwable error, char end, PostHogLogger logger) {
        logger.log(prefix + error + end);
    }

    public static void B(String prefix, Throwable error, char end, norlavo.ComposeWidgetFinder.Logger logger) {
        logger.log(prefix + error + end);
    }
}
