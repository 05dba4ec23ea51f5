// Stand-in for CameraX camera2's camera info (renamed): its properties.
package cameracore;

public class CameraInfoHolder {
    public Object cameraProperties;
}
