// Stand-in for app.session.CaptureSinkError: part of CameraX's camera2 interop, renamed, with only the members that the project code calls.
package app.session;

public class CaptureSinkError {
    public static CaptureSinkError of(app.request.CaptureRequestData request) { return new CaptureSinkError(); }
}
