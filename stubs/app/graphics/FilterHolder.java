// Stands in for Compose's ColorFilter (renamed): holds the Android colour filter.
package app.graphics;

import android.graphics.ColorFilter;

public class FilterHolder {
    public final ColorFilter colorFilter;

    public FilterHolder(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }
}
