// Stand-in for media3's RTSP unsupported-transport exception (renamed).
package rtsp;

public final class RtspUnsupported extends Exception {
    public RtspUnsupported(String message) {
        super(message);
    }
}
