// Stand-in for an immutable one-entry map factory (renamed Guava-style collect piece).
package collect;

import java.util.Collections;
import java.util.Map;

public final class ProductRecord {
    public static <K, V> Map<K, V> of(K key, V value) {
        return Collections.singletonMap(key, value);
    }
}
