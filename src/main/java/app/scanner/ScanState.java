/*
 * Mutable flag and current session; SingleShotResult clears both when a scan finishes.
 */
package app.scanner;

public final class ScanState {
    public boolean active;
    public ScanSession session;
}
