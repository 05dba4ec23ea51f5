package app.async;

/**
 * Receives resets and usage events. An implementation may ignore either.
 */
public interface UsageListener {

  /**
   * Reset event.
   */
  void reset();

  /**
   * Called when receiving {@link UsageEvent}.
   */
  void onUsage(UsageEvent event);
}
