/*
 * Shared capture defaults: a tag counter that starts at 0, and the OPTIONAL option priority.
 */
package app.async;

import app.core.OptionPriority;
import app.counter.IdGenerator;
import app.values.ValueFactory;

public abstract class CaptureDefaults {

  public static final IdGenerator DEFAULT_TAG = ValueFactory.createCounter(0);

  public static final OptionPriority DEFAULT_PRIORITY = OptionPriority.OPTIONAL;
}
