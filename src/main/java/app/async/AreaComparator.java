/*
 * Casts both arguments to Size and compares width times height as boxed longs, so a non-Size
 * argument throws ClassCastException.
 */
package app.async;

import android.util.Size;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders sizes by their pixel area.
public final class AreaComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Size size = (Size) first;
        // Width is widened to long before the multiply, so a large product cannot overflow int;
        // 640 by 480 gives 307200.
        Long area = (long) size.getWidth() * size.getHeight();
        Size otherSize = (Size) second;
        return ComparisonsKt.compareValues(area, (long) otherSize.getWidth() * otherSize.getHeight());
    }
}
