package app.scanner

import app.recorder.RecorderInputSource
import camera.CameraFrames
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import io.flutter.view.TextureRegistry

/**
 * One running scan: the camera, the preview surface it draws into and the barcode scanner that reads
 * its frames. A frame that arrives while the previous one is still being read is skipped.
 */
class ScanSession(
    private val producer: TextureRegistry.SurfaceProducer,
    private val onBarcodes: (List<Map<String, Any?>>) -> Unit,
    private val onError: (String?) -> Unit,
) : CameraFrames.FrameListener {
    @Volatile @JvmField var isProcessing = false
    private val scanner = BarcodeScanning.getClient()
    private var camera: CameraFrames? = null
    private var lastValues: List<String?>? = null

    /** Opens the camera and points it at the producer's surface; returns the camera. */
    fun open(cameraId: String): CameraFrames {
        val opened = CameraFrames.open(cameraId, this)
        camera = opened
        producer.setSize(opened.width, opened.height)
        producer.setCallback(SurfaceCleanupCallback(RecorderInputSource(producer.surface)))
        return opened
    }

    override fun onFrame(nv21: ByteArray, width: Int, height: Int) {
        if (isProcessing) return
        isProcessing = true
        scanner.process(InputImage.fromByteArray(nv21, width, height, 0, InputImage.IMAGE_FORMAT_NV21))
            .addOnSuccessListener { barcodes ->
                // The same codes seen again in the next frames are sent once.
                val values = barcodes.map { it.rawValue }
                if (barcodes.isNotEmpty() && values != lastValues) onBarcodes(barcodes.map(BarcodeMapper::map))
                lastValues = values
            }
            .addOnFailureListener {
                close()
                onError(it.localizedMessage)
            }
            .addOnCompleteListener { isProcessing = false }
    }

    /** Stops the camera and the scanner and releases the preview surface. */
    fun close() {
        camera?.close()
        scanner.close()
        producer.release()
    }
}
