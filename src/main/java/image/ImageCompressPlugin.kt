/*
 * Registers one BitmapFormat per Bitmap.CompressFormat in HandlerRegistry when attached. Each
 * channel call is then wrapped in an ImageRequest and run off the main thread on
 * ResultReplier.executor. "compressFile" and "compressFileToFile" become ImageConvertTask kinds 0
 * and 1, and "compressBytes" becomes CallDispatcher kind 0.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import app.handlers.HandlerRegistry
import formats.BitmapFormat
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** The image compression plugin: runs each compression call of its channel on ResultReplier.executor. */
class ImageCompressPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var context: Context
    private var channel: MethodChannel? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        // Registration happens on every engine attach.
        Bitmap.CompressFormat.values().forEach { HandlerRegistry.register(BitmapFormat(it)) }
        channel = MethodChannel(binding.binaryMessenger, "image_compress").also { it.setMethodCallHandler(this) }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val request = ImageRequest(call, result)
        // For an unknown method, the return inside the when answers notImplemented before anything
        // is submitted to the executor.
        ResultReplier.executor.execute(
            when (call.method) {
                "compressFile" -> ImageConvertTask(request, context, 0)
                "compressFileToFile" -> ImageConvertTask(request, context, 1)
                "compressBytes" -> CallDispatcher(0, request, context)
                else -> return result.notImplemented()
            },
        )
    }
}
