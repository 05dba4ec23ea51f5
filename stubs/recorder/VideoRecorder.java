// Stand-in for CameraX's video recorder (renamed): the future of its setup and its executor.
package recorder;

import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public class VideoRecorder {
    public final ResolvableFuture<Object> setup = ResolvableFuture.create();
    public Executor executor;
    public Executor sequentialExecutor;
    public work.WorkDatabaseAccess videoEncoderSession = new work.WorkDatabaseAccess(null, null, null);
    public Object videoEncoderFactory;
    public Object mediaSpec;
    public Object videoCapabilities;
    public boolean requiresDataSpaceFix;
    public encoder.VideoEncoderConfig videoEncoderConfig;

    public boolean shouldReconfigure() {
        return false;
    }

    /** The current value of an observable; here the value itself. */
    public static Object currentValue(Object value) {
        return value;
    }

    public ListenableFuture<Object> setupFuture() {
        return setup;
    }
}
