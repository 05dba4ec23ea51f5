// Stand-in for media3's parsed RTSP Session header (renamed).
package rtsp;

public final class SessionHeader {
    public final String sessionId;
    public final long timeoutMs;

    public SessionHeader(String sessionId, long timeoutMs) {
        this.sessionId = sessionId;
        this.timeoutMs = timeoutMs;
    }
}
