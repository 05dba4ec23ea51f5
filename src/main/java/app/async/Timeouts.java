/*
 * Timeout lengths in nanoseconds for one, two and five seconds; the default equals one second,
 * which is 1,000,000,000 ns.
 */
package app.async;

import java.util.concurrent.TimeUnit;

public abstract class Timeouts {
    public static final long ONE_SECOND_NANOS = TimeUnit.SECONDS.toNanos(1L);
    public static final long DEFAULT_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(1L);
    public static final long FIVE_SECOND_NANOS = TimeUnit.SECONDS.toNanos(5L);
    public static final long TWO_SECOND_NANOS = TimeUnit.SECONDS.toNanos(2L);
}
