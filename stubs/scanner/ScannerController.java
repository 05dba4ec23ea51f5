// Stand-in for mobile_scanner's controller: its session, camera and camera control.
package scanner;

public class ScannerController {
    public Session session;

    public static class Session {
        public Camera camera;
    }

    public static class Camera {
        public Object control;

        public Object getControl() {
            return control;
        }
    }
}
