/*
 * Checked exception that adds no fields or behaviour to Exception.
 */
package app.scanner;

public final class ScannerFault extends Exception {
}
