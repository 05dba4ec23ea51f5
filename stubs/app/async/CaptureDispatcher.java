// Stands in for CameraX's capture dispatcher (renamed): a request's priority is the one it carries.
package app.async;

import app.pipe.CaptureRequestData;

public final class CaptureDispatcher {
    public static Object resolvePriority(CaptureRequestData request) {
        return request.priority;
    }
}
