// Stand-in for a renamed CameraX session that a posted task releases.
package recorder;

public class CameraSession {
    public void release() {
    }
}
