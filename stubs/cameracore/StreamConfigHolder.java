// Stand-in for CameraX camera2's stream-configuration source (renamed): its characteristics reader.
package cameracore;

public class StreamConfigHolder {
    public Object characteristics;
}
