// Stands in for CameraX's ImageProxy (renamed): an image that must be closed.
package app.camera;

public interface CapturedImage extends AutoCloseable {
    @Override
    void close();
}
