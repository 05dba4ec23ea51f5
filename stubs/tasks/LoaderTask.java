// Stand-in for emoji2's metadata load task under a renamed package: no font metadata is loaded here, the executor is shut down.
package tasks;

import emoji.MetadataLoaderCallback;
import java.util.concurrent.ThreadPoolExecutor;

public class LoaderTask implements Runnable {
    private final ThreadPoolExecutor executor;

    public LoaderTask(Object loader, MetadataLoaderCallback callback, ThreadPoolExecutor executor, int kind) {
        this.executor = executor;
    }

    @Override
    public void run() {
        executor.shutdown();
    }
}
