// Stand-in for media3's RTSP session-info listener (renamed).
package rtsp;

public interface RtspSessionListener {
    void onSessionError(String message, Throwable error);
}
