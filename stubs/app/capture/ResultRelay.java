// Stand-in for app.capture.ResultRelay: part of CameraX's camera2 interop, renamed, with only the members that the project code calls.
package app.capture;

public class ResultRelay {
    public Listener listener;
    public interface Listener { void onError(Throwable error); void onSuccess(java.util.List<?> responses); }
}
