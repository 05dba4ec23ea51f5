// Stand-in for media3's RTSP keep-alive (renamed): sends OPTIONS every interval on the main looper.
package rtsp;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public final class KeepAlive implements Runnable {
    private final RtspClient client;
    private final long intervalMs;
    /**
     * Posts on the main looper, while media3 uses the creating thread's looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isStarted;

    public KeepAlive(RtspClient client, long intervalMs) {
        this.client = client;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        client.messageSender.send(client.messageSender.buildRequest(4, client.sessionId, Collections.emptyMap(), client.uri));
        handler.postDelayed(this, intervalMs);
    }
}
