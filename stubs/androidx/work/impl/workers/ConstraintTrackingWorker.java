// Stand-in for WorkManager's constraint-tracking worker with its R8-renamed members.
package androidx.work.impl.workers;

import android.content.Context;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public static final class Settable {
        private Object value;

        public Object getValue() {
            return value;
        }

        public void set(Object value) {
            this.value = value;
        }
    }

    public static final class Data {
        public final Map<String, String> values = new HashMap<>();

        public String b(String key) {
            return values.get(key);
        }
    }

    public interface Delegate {
        ListenableFuture<Object> startWork();
    }

    public static class Factory {
        public Delegate a(Context context, String className, Object parameters) {
            // This stub always returns null, whereas WorkManager's worker factory tries to build
            // the named worker class, so no delegate comes from here.
            return null;
        }
    }

    public final Settable i = new Settable();
    public Delegate j;
    public Object f;
    public final Object g = new Object();
    public boolean h;
    public final Data inputData = new Data();
    public Factory workerFactory = new Factory();
    public UUID id = UUID.randomUUID();
    public Context applicationContext;
    public Executor backgroundExecutor;
}
