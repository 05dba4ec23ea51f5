// Stands in for camera-pipe's Request (renamed): what a listener is told about, with its priority.
package app.pipe;

public class CaptureRequestData {
    public final Object priority;

    public CaptureRequestData(Object priority) {
        this.priority = priority;
    }
}
