// Stand-in for CameraX's CameraControl zoom under a renamed package.
package control;

public interface ZoomController {
    void setZoomRatio(float ratio);
}
