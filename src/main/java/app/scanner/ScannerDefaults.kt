package app.scanner

object ScannerDefaults {
    /** The factory that makes the scanner client. */
    val scannerFactory = BarcodeScannerFactories
}
