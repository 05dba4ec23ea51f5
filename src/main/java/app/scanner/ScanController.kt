/*
 * Runs the barcode scanner over a method channel and an event stream. start opens a ScanSession on
 * a new texture surface for the camera facing the asked way and answers its TextureInfo. The
 * session's barcodes and its ending error go out on the stream while Dart listens. start and stop
 * share ScanState: start fails while a scan is active, so stop must come before another start.
 * analyzeImage reads one picture file, apart from any camera scan.
 */
package app.scanner

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Display
import app.camera.TextureInfo
import app.orientation.OrientationMapper
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.view.TextureRegistry
import java.io.File
import java.io.IOException

/**
 * The barcode scanner: "start" opens a camera and streams the barcodes in its frames on the barcode
 * stream, "stop" ends the scan, and "analyzeImage" reads the barcodes of a picture file.
 */
class ScanController(
    private val context: Context,
    private val textures: TextureRegistry,
) : MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    /** The analyzeImage call waiting for its barcodes; CallbackDispatcher kinds 1 and 2 answer it once. */
    @JvmField var pendingResult: MethodChannel.Result? = null
    /**
     * Holds whether a scan runs and its session; SingleShotResult also receives it when a scan
     * ends.
     */
    private val state = ScanState()
    /**
     * Answers and events are posted here so that results and sinks are used on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null while nobody listens; barcodes and errors sent then are dropped.
     */
    private var events: EventChannel.EventSink? = null

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "start" -> start(call, result)
            "stop" -> {
                stop()
                result.success(null)
            }
            "analyzeImage" -> analyzeImage(call.arguments as String, result)
            else -> result.notImplemented()
        }
    }

    private fun start(call: MethodCall, result: MethodChannel.Result) {
        try {
            // A second start without stop fails; the catch below reports the exception.
            if (state.active) throw AlreadyStartedException()
            val cameras = context.getSystemService(CameraManager::class.java)!!
            val ids = cameras.cameraIdList
            if (ids.isEmpty()) throw NoCameraException()
            val facing = call.argument<Int>("facing") ?: CameraCharacteristics.LENS_FACING_BACK
            // Facing defaults to the back lens; when no camera matches, the first id is used, so
            // asking for the front on a back-only device opens ids[0].
            val id = ids.firstOrNull { cameras.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == facing } ?: ids[0]
            val characteristics = cameras.getCameraCharacteristics(id)
            val producer = textures.createSurfaceProducer()
            // When a scan ends, its message goes through SingleShotResult with the shared state,
            // which hands it to sendError.
            val session = ScanSession(producer, ::sendBarcodes) { message ->
                SingleShotResult(state, ScanCallback { sendError(it) }).finish(message)
            }
            val camera = try {
                session.open(id)
            } catch (e: IOException) {
                // A failed open closes the session and reports CameraException; the state is left
                // inactive, so start can be tried again.
                session.close()
                throw CameraException()
            }
            // The state is marked active only after the camera has opened.
            state.active = true
            state.session = session
            val display = context.getSystemService(DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY)
            // The flash field is 0 when a flash is available and -1 otherwise. The sensor
            // orientation defaults to 0, and the lens falls back to the asked facing.
            val info = TextureInfo(
                producer.id(), camera.width.toDouble(), camera.height.toDouble(),
                if (OrientationMapper.isNaturallyLandscape(display)) "landscape" else "portrait",
                producer.handlesCropAndRotation(),
                characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0,
                if (characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true) 0 else -1,
                ids.size,
                characteristics.get(CameraCharacteristics.LENS_FACING) ?: facing,
            )
            handler.post(CallbackDispatcher(0, result, info))
        } catch (e: Exception) {
            // Every exception from start, including the ones thrown above, is reported through
            // ErrorReporter on the main thread.
            handler.post(ErrorReporter(e, result))
        }
    }

    private fun stop() {
        // With no scan running, this only resets the state.
        state.session?.close()
        state.active = false
        state.session = null
    }

    private fun analyzeImage(path: String, result: MethodChannel.Result) {
        val image = try {
            InputImage.fromFilePath(context, Uri.fromFile(File(path)))
        } catch (e: IOException) {
            // An unreadable file is answered as an error at once, and pendingResult is not
            // touched.
            handler.post(ErrorReporter(result, e, 1))
            return
        }
        // Set before processing so that CallbackDispatcher kinds 1 and 2 can answer it through
        // this controller.
        pendingResult = result
        // A new client is made for each image and closed when its task completes, whether it
        // succeeded or failed.
        val scanner = BarcodeScanning.getClient()
        scanner.process(image)
            .addOnSuccessListener { handler.post(CallbackDispatcher(1, this, it.map(BarcodeMapper::map))) }
            .addOnFailureListener { handler.post(CallbackDispatcher(2, this, it.localizedMessage)) }
            .addOnCompleteListener { scanner.close() }
    }

    private fun sendBarcodes(barcodes: List<Map<String, Any?>>) {
        // Each frame's barcodes go out as one event named "barcode" with the mapped list as data.
        handler.post { events?.success(mapOf("name" to "barcode", "data" to barcodes)) }
    }

    /** A scan whose frame could not be read has ended: the stream gets the error. */
    private fun sendError(message: String?) {
        handler.post { events?.error("MOBILE_SCANNER_BARCODE_ERROR", message, null) }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        this.events = events
    }

    override fun onCancel(arguments: Any?) {
        events = null
    }
}
