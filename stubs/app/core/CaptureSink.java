// Stands in for CameraX's capture request listener (renamed).
package app.core;

public interface CaptureSink {
    void onAccepted(Object priority);

    void onRejected(Object priority);
}
