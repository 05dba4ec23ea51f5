// Stand-in for CameraX's deferred surface under a renamed package.
package processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class PendingSurface {
    public CallbackToFutureAdapter.Completer<Object> completer;
}
