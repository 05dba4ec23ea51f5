package app.scanner;

/**
 * ErrorReporter kind 0 maps this to MOBILE_SCANNER_ALREADY_STARTED_ERROR.
 */
public final class AlreadyStartedException extends Exception {
}
