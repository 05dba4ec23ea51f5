// Stands in for camera-pipe's Request.Listener (renamed): the request lifecycle notices.
package app.pipe;

import app.frame.CaptureCallback;
import app.frame.CaptureResultData;

public interface CameraSession {
    void onRequestCreated(CaptureRequestData request);

    void onRequestSubmitted(CaptureRequestData request);

    void onRequestAborted(CaptureRequestData request);

    void onCaptureStarted(CaptureRequestData request, long timestamp, CaptureCallback callback);

    void onCaptureFailed(CaptureRequestData request, long timestamp, CaptureCallback callback);

    void onTimeRange(CaptureRequestData request, long start, long timestamp);

    void onMetadata(CaptureRequestData request, long frame, CaptureMetadata metadata);

    void onResult(CaptureRequestData request, long frame, CaptureResultData result);
}
