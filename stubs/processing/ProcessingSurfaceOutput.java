// Stand-in for CameraX's SurfaceOutputImpl under a renamed package.
package processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class ProcessingSurfaceOutput {
    public CallbackToFutureAdapter.Completer<Object> closeCompleter;
    public boolean closed;

    public void close() {
        closed = true;
    }
}
