// Stand-in for the camera library's renamed callback executor: runs each task on the handler's thread.
package concurrency;

import android.os.Handler;
import java.util.concurrent.Executor;

public class CallbackExecutor implements Executor {
    private final Handler handler;

    public CallbackExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
