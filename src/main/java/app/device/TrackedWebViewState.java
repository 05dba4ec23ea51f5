/*
 * Immutable pair of a platform view id and an identity hash. Equality, hashing and the text form
 * are all derived from the two longs, in that order.
 */
package app.device;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.format.ErrorFormatter;
import app.lists.ListHelper;
import app.text.ToStringBuilder;

public final class TrackedWebViewState {
    public final long platformViewId;
    public final long identityHash;

    public TrackedWebViewState(long platformViewId, long identityHash) {
        this.platformViewId = platformViewId;
        this.identityHash = identityHash;
    }

    public final List asList() {
        // Both longs are boxed so that the list compares them by value. The order, view id first,
        // fixes both equality and hashCode.
        return CollectionsKt.listOf(new Long[]{Long.valueOf(this.platformViewId), Long.valueOf(this.identityHash)});
    }

    public boolean equals(Object other) {
        if (!(other instanceof TrackedWebViewState)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        return ListHelper.equal(asList(), ((TrackedWebViewState) other).asList());
    }

    public int hashCode() {
        return asList().hashCode();
    }

    public String toString() {
        // Starts the text with the view id, then finishes it with the identity hash and a closing
        // parenthesis.
        StringBuilder builder = ToStringBuilder.start(this.platformViewId, "TrackedWebViewState(platformViewId=", ", identityHash=");
        return ErrorFormatter.finish(this.identityHash, ")", builder);
    }
}
