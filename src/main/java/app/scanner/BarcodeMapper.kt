package app.scanner

import com.google.mlkit.vision.barcode.common.Barcode

/** A barcode as the scanner sends it to Dart. */
object BarcodeMapper {
    fun map(barcode: Barcode): Map<String, Any?> = mapOf(
        "rawValue" to barcode.rawValue,
        "rawBytes" to barcode.rawBytes,
        "format" to barcode.format,
        "corners" to barcode.cornerPoints.map { mapOf("x" to it.x.toDouble(), "y" to it.y.toDouble()) },
    )
}
