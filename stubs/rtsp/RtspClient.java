// Stand-in for media3's RTSP client (renamed): the session state that a response handler reads and updates.
package rtsp;

import android.net.Uri;

import java.util.HashMap;

import messaging.MessageHolder;

public class RtspClient {
    public final MessageHolder messageSender = new MessageHolder(0, null, this, 0);
    public final HashMap<Integer, RtspRequest> pendingRequests = new HashMap<>();
    public RtspSessionListener listener;
    public PlaybackListener playbackListener;
    public MessageChannel messageChannel;
    public KeepAlive keepAlive;
    public String sessionId;
    public Uri uri;
    public int state = -1;
    public long sessionTimeoutMs = 60000;
    public long pendingSeekPosition;
    public UserInfo userInfo;
    public AuthInfo authInfo;
    public boolean hasUpdatedAuth;
    public String userAgent;
    public int setupsContinued;
    public Throwable failure;

    public RtspClient(Uri uri, String userAgent, RtspSessionListener listener, PlaybackListener playbackListener,
                      MessageChannel messageChannel) {
        this.uri = uri;
        this.userAgent = userAgent;
        this.listener = listener;
        this.playbackListener = playbackListener;
        this.messageChannel = messageChannel;
    }

    /** Goes on with the next track's SETUP. */
    public void continueSetup() {
        // Only counts calls here and sends no SETUP request, unlike media3, which sends the next
        // pending track's.
        setupsContinued++;
    }

    public static void fail(RtspClient client, Throwable error) {
        client.failure = error;
        client.listener.onSessionError(error.getMessage(), error);
    }
}
