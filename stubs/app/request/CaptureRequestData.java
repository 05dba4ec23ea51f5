// Stand-in for app.request.CaptureRequestData: part of CameraX's camera2 interop, renamed, with only the members that the project code calls.
package app.request;

public class CaptureRequestData {
}
