// Stand-in for CameraX's Preview.SurfaceProvider under a renamed package.
package camera;

public interface PreviewSurfaceSupplier {
    void onSurfaceRequest(RecorderInputSource request);
}
