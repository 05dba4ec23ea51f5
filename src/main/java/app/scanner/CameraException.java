package app.scanner;

/**
 * ErrorReporter kind 0 maps this to MOBILE_SCANNER_CAMERA_ERROR.
 */
public final class CameraException extends Exception {
}
