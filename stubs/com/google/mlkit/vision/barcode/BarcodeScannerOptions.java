// Stand-in for ML Kit's BarcodeScannerOptions: the options are not read by the stand-in scanner.
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
}
