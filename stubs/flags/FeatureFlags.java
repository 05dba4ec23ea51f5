// Stand-in for an SDK's feature-flag store, updated from a long-keyed sparse array.
package flags;

import android.util.LongSparseArray;
import sparse.LongSparseHolder;

public class FeatureFlags {
    public static void update(LongSparseHolder holder, LongSparseArray<?> values) {
    }
}
