package app.scanner

/** Receives the message that ends a scan; SingleShotResult calls it once the scan is idle. */
fun interface ScanCallback {
    fun onResult(message: String?)
}
