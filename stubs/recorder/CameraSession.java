// Stand-in for a renamed CameraX session that a posted task releases.
package recorder;

public class CameraSession {
    public Object session;
    public int kind;

    public CameraSession() {
    }

    /** The encoder session's configure callback (another use of the same renamed type). */
    public CameraSession(Object session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    public void release() {
    }
}
