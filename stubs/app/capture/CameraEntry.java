// Stand-in for app.capture.CameraEntry: part of CameraX's camera2 interop, renamed, with only the members that the project code calls.
package app.capture;

public class CameraEntry {
    public String getId() { return null; }
    public androidx.lifecycle.LiveData<Object> getLiveState() { return null; }
}
