package app.scanner

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel

/** The barcode scanner plugin: its method channel, the barcode stream and the orientation stream. */
class ScannerPlugin : FlutterPlugin {
    private var methods: MethodChannel? = null
    private var barcodes: EventChannel? = null
    private var orientation: EventChannel? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val controller = ScanController(binding.applicationContext, binding.textureRegistry)
        methods = MethodChannel(binding.binaryMessenger, "app.scanner/methods").apply { setMethodCallHandler(controller) }
        barcodes = EventChannel(binding.binaryMessenger, "app.scanner/barcodes").apply { setStreamHandler(controller) }
        orientation = EventChannel(binding.binaryMessenger, "app.scanner/orientation").apply {
            setStreamHandler(RefreshScheduler(binding.applicationContext))
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methods?.setMethodCallHandler(null)
        barcodes?.setStreamHandler(null)
        orientation?.setStreamHandler(null)
    }
}
