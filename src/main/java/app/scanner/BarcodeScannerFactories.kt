/*
 * Builds ML Kit barcode scanner clients.
 */
package app.scanner

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning

object BarcodeScannerFactories {
    /**
     * Null options give the default client; otherwise the client uses the given options.
     */
    fun defaultBarcodeScannerFactory(options: BarcodeScannerOptions?): BarcodeScanner =
        if (options == null) BarcodeScanning.getClient() else BarcodeScanning.getClient(options)
}
