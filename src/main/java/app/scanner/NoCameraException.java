/*
 * Checked exception with no state of its own; ErrorReporter maps it to the no-camera error code.
 */
package app.scanner;

public final class NoCameraException extends Exception {
}
