// Stand-in for CameraX's video recorder (renamed): the future of its setup and its executor.
package recorder;

import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public class VideoRecorder {
    public final ResolvableFuture<Object> setup = ResolvableFuture.create();
    public Executor executor;

    public ListenableFuture<Object> setupFuture() {
        return setup;
    }
}
