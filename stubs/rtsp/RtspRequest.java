// Stand-in for media3's RTSP request (renamed).
package rtsp;

import android.net.Uri;

/**
 * Carries no message body, unlike media3's.
 */
public final class RtspRequest {
    public final Uri uri;
    public final int method;
    public final RtspHeaders headers;

    public RtspRequest(Uri uri, int method, RtspHeaders headers) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
    }
}
