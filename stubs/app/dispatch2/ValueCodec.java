// Stand-in for an SDK's keyed value queue (renamed package): buckets per key and the values queued in them.
package app.dispatch2;

import app.collection.Bucket;
import java.util.HashMap;
import java.util.Map;

public class ValueCodec {
    public final Object lock = new Object();
    public Current current;

    public static class Current {
        public Object key;
        public int index;
        public Bucket bucket;
        public final Map<Object, Bucket> buckets = new HashMap<>();

        public void enqueue(Object value, int index, Object key, Bucket bucket) {
            bucket.values.add(value);
        }
    }
}
