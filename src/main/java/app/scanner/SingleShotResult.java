package app.scanner;

public final class SingleShotResult {
    public final ScanState state;
    public final ScanCallback callback;

    public SingleShotResult(ScanState scanState, ScanCallback scanCallback) {
        this.state = scanState;
        this.callback = scanCallback;
    }

    public final void finish(String message) {
        ScanState scanState = this.state;
        // State is reset before the callback runs, so the callback sees the scan as idle.
        scanState.active = false;
        scanState.session = null;
        this.callback.onResult(message);
    }
}
