/*
 * Fallback size of 640 by 480 pixels, a 4:3 shape.
 */
package app.async;

import android.util.Size;

public abstract class Defaults {
    public static final Size DEFAULT_SIZE = new Size(640, 480);
}
