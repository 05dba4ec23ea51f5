/*
 * Immutable rectangle held as four doubles. Equality and hashing are derived from a list of left,
 * top, width and height, in that order.
 */
package app.device;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.lists.ListHelper;

public final class ViewRect {
    public final double height;
    public final double left;
    public final double width;
    public final double top;

    /**
     * The parameter order left, top, width, height differs from the order the fields are declared
     * in. Callers must pass values in this constructor order.
     */
    public ViewRect(double left, double top, double width, double height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public final List asList() {
        // Boxed Double equality treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
        // comparing doubles with ==.
        return CollectionsKt.listOf(new Double[]{Double.valueOf(this.left), Double.valueOf(this.top), Double.valueOf(this.width), Double.valueOf(this.height)});
    }

    public boolean equals(Object other) {
        if (!(other instanceof ViewRect)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        return ListHelper.equal(asList(), ((ViewRect) other).asList());
    }

    public int hashCode() {
        return asList().hashCode();
    }

    public String toString() {
        return "ViewRect(left=" + this.left + ", top=" + this.top + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
