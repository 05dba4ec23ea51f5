// Stand-in for media3's RTSP media period session (renamed): its client and the responses it is told of.
package session;

import describe.RtspDescribe;

public class RtspSession {
    public Object client;
    public RtspDescribe describe;
    public boolean paused;

    public void onDescribeResponse(RtspDescribe response) {
        describe = response;
    }

    public void onPauseResponse() {
        paused = true;
    }
}
