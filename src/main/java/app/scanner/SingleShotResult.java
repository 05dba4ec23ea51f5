/*
 * Ends a scan by resetting the shared ScanState, marking it inactive with no session, and then
 * passes the message to the callback.
 */
package app.scanner;

public final class SingleShotResult {
    public final ScanState state;
    public final ScanCallback callback;

    public SingleShotResult(ScanState scanState, ScanCallback scanCallback) {
        this.state = scanState;
        this.callback = scanCallback;
    }

    public final void finish(String message) {
        // The state is reset before the callback runs, so the callback already sees the scan as
        // ended.
        this.state.active = false;
        this.state.session = null;
        this.callback.onResult(message);
    }
}
