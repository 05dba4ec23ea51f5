/*
 * Runnable that reports an exception as an error on a Flutter method result. Kind 0 maps known
 * scanner exceptions to fixed codes and messages. Every other kind reports the exception's
 * canonical class name and localized message.
 */
package app.scanner;

import io.flutter.plugin.common.MethodChannel;

public final class ErrorReporter implements Runnable {
    public final Exception error;
    public final int kind;
    public final MethodChannel.Result result;

    /**
     * Two-argument form; it always selects kind 0, the scanner mapping.
     */
    public ErrorReporter(Exception exc, MethodChannel.Result result) {
        this.kind = 0;
        this.error = exc;
        this.result = result;
    }

    public ErrorReporter(MethodChannel.Result result, Exception exc, int kind) {
        this.kind = kind;
        this.result = result;
        this.error = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Exception exception = this.error;
                // The checks run in order and the first match wins. Each sends exactly one error
                // and returns.
                if (exception instanceof AlreadyStartedException) {
                    this.result.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                    return;
                } else if (exception instanceof CameraException) {
                    this.result.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                    return;
                } else if (exception instanceof NoCameraException) {
                    this.result.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                    return;
                } else {
                    this.result.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                    return;
                }
            case 1:
                // getCanonicalName returns null for anonymous and local classes, and
                // getLocalizedMessage may also be null, so the error code or message can arrive as
                // null.
                this.result.error(this.error.getClass().getCanonicalName(), this.error.getLocalizedMessage(), null);
                return;
            default:
                this.result.error(this.error.getClass().getCanonicalName(), this.error.getLocalizedMessage(), null);
                return;
        }
    }
}
