// Stand-in for app.capture.CaptureSink: part of CameraX's camera2 interop, renamed, with only the members that the project code calls.
package app.capture;

public class CaptureSink {
    public void deliverSuccess(app.session.CaptureSinkError error, app.futures.Outcome outcome) {}
    public void deliverFailure(app.session.CaptureSinkError error, app.errors.Failure failure) {}
    public void deliverStatus(app.session.CaptureSinkError error, int status) {}
}
