/*
 * Usage listener that keeps a video usage counter starting at 0; reset sets it back to 0 and logs
 * at debug level when LogGate allows it.
 */
package app.async;

import android.util.Log;

import app.counter.IdGenerator;
import app.debug.LogGate;
import app.values.ValueFactory;

public final class VideoUsageResetter implements UsageListener {

  public final IdGenerator videoUsage = ValueFactory.createCounter(0);

  @Override
  public void reset() {
    // Sets the counter's value field directly instead of creating a new counter.
    videoUsage.value = 0;
    if (LogGate.isLoggable(Log.DEBUG, "CXCP")) {
      Log.d("CXCP", "reset: videoUsage = 0");
    }
  }

  @Override
  public void onUsage(UsageEvent event) {

  }
}
