/*
 * Implements twelve callback interfaces in one class, so each call site can pass a single instance
 * that holds a target object and an integer selector. Every interface method casts `object` to the
 * type it expects and forwards the call. Methods that serve more than one case branch on mType;
 * the others ignore it. The type of `object` must therefore match the interface the instance is
 * handed to, or the cast throws ClassCastException when the callback fires. The two secondary
 * constructors fix the stored object and mType for particular call shapes.
 */
package com.my.tracker.obfuscated

import analytics.AnalyticsEventTime
import analytics.PlaybackStatsCollector

import android.hardware.SensorManager
import android.util.Log
import android.view.Surface

import androidx.concurrent.futures.CallbackToFutureAdapter

import api.WebViewRegistry
import app.bridge.MultiTypeHolder
import app.connectivity.NetworkBridge

import camera.PreviewSurfaceSupplier
import camera.RecorderInputSource

import app.device.ViewRect

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions

import common.ListenerEvent

import control.ZoomController

import decoder.DecoderStats

import app.ui.AppEnvironment

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.view.TextureRegistry

import media.LoadData

import playback.AudioAttrs
import playback.MediaInfo
import playback.PlaybackInfo
import playback.PlayerListener
import playback.TimedMetadata

import player.PlayerEventSource

import processing.PendingSurface
import processing.ProcessingSurfaceOutput

import app.scanner.NoCameraException
import scanner.ScanResultHandler
import scanner.ScannerController
import scanner.SurfaceRequestCallback

import app.sensor.SensorChannel
import sensors.SensorStreamHandler

import source.LoadInfo

import surface.SurfaceReleaseCallback

import tasks.SuccessCallback

import text.CueBatch

import java.io.IOException
import java.util.concurrent.Executors

/**
 * Adapter for many callback interfaces; [mType] selects how [object] is used.
 */
class CallbackAdapter(
    @JvmField val `object`: Any?,
    @JvmField val mType: Int,
) : OnCompleteListener<Any?>, ResultCallback, SkuDetailsResponseListener, ItemLoader.Callback,
    CallbackToFutureAdapter.Resolver<Any?>, MethodChannel.MethodCallHandler, ListenerEvent<Any?>,
    BasicMessageChannel.MessageHandler<Any?>, PreviewSurfaceSupplier, OnSuccessListener<Any?>,
    ZoomSuggestionOptions.ZoomCallback, LazyValue<Any?> {
    /**
     * With mType 0, the stored request and the finished task go to TaskCompletion.Dispatcher. Any
     * other mType treats object as a BarcodeScanner and closes it when the task completes,
     * whatever the outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        if (mType == 0) {
            TaskCompletion.Dispatcher.dispatch(`object` as TaskCompletion.Request?, task)
        } else {
            (`object` as BarcodeScanner).close()
        }
    }

    /**
     * Forwards the pair to the RequestProcessor after narrowing each argument to its tracker type;
     * a null passes through, but a value of another type throws.
     */
    override fun onResult(request: Any?, response: Any?) {
        (`object` as RequestProcessor).process(request as TrackerRequest?, response as TrackerResponse?)
    }

    /**
     * The loaded list, possibly null, goes straight to the ItemCollector.
     */
    override fun onItemsLoaded(list: List<*>?) {
        (`object` as ItemCollector).addItems(list)
    }

    /**
     * Answers a camera surface request with a surface taken from a texture producer.
     */
    override fun onSurfaceRequest(request: RecorderInputSource) {
        val producer = `object` as TextureRegistry.SurfaceProducer
        producer.setCallback(SurfaceRequestCallback(request))
        // The producer is sized to the requested resolution before its surface is read, so the
        // surface handed over matches the request; for example, a 1280x720 request gives a
        // 1280x720 producer.
        producer.setSize(request.resolution.width, request.resolution.height)
        val surface: Surface = producer.surface
        // Each call creates its own single-thread executor for the release callback, which is
        // built around the same surface.
        request.provideSurface(surface, Executors.newSingleThreadExecutor(), SurfaceReleaseCallback(surface, 3))
    }

    /**
     * Delegates to BillingBridge with the stored bridge as the first argument; the SKU list may be
     * null.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, list: MutableList<SkuDetails>?) {
        BillingBridge.onSkuDetails(`object` as BillingBridge?, billingResult, list)
    }

    /**
     * With mType 4, the completer is stored on a PendingSurface; any other mType stores it as the
     * close completer of a ProcessingSurfaceOutput. The returned string only serves as the
     * future's debug description.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return if (mType == 4) {
            val output = `object` as PendingSurface
            output.completer = completer
            "SettableFuture hashCode: " + output.hashCode()
        } else {
            val surfaceOutput = `object` as ProcessingSurfaceOutput
            surfaceOutput.closeCompleter = completer
            "SurfaceOutputImpl close future complete"
        }
    }

    /**
     * With mType 28, the stored value goes to AdaptiveRenderingParamsKt.g; any other mType sends
     * it to AdaptiveRenderingParamsKt.b. The function runs on every get(), and nothing is cached
     * here.
     */
    override fun get(): Any? {
        return if (mType == 28) {
            AdaptiveRenderingParamsKt.g(`object` as Rendering.Image.ScaleType?)
        } else {
            AdaptiveRenderingParamsKt.b(`object` as Rendering.Phase.Event.Task.TaskName?)
        }
    }

    /**
     * Applies the stored value to the listener t; mType picks which listener method or collector
     * field is updated.
     */
    override fun invoke(t: Any?) {
        // The property is read once into a local that the branches below cast.
        val `object` = `object`
        when (mType) {
            8 -> {
                val mediaInfo = `object` as MediaInfo?
                val playerListener = t as PlayerListener
                playerListener.onMediaMetadataChanged(mediaInfo)
            }
            9 -> {
                val audioAttrs = `object` as AudioAttrs?
                val playerListener = t as PlayerListener
                playerListener.onAudioAttributesChanged(audioAttrs)
            }
            10 -> {
                val cues = `object` as CueBatch?
                (t as PlayerListener).onCues(cues)
            }
            11 -> {
                val source = `object` as PlayerEventSource
                (t as PlayerListener).onMediaMetadataChanged(source.player.mediaMetadata)
            }
            12 -> {
                val metadata = `object` as TimedMetadata?
                (t as PlayerListener).onMetadata(metadata)
            }
            15 -> {
                val playbackInfo = `object` as PlaybackInfo?
                (t as PlaybackStatsCollector).playbackInfo = playbackInfo
            }
            16 -> {
                `object` as DecoderStats
                t as PlaybackStatsCollector
                // Counts are added, not assigned, so they accumulate across events; for example,
                // totalDropped 3 plus droppedCount 2 gives 5.
                t.totalDropped += `object`.droppedCount
                t.totalRendered += `object`.renderedCount
            }
            else -> {
                `object` as LoadData
                t as PlaybackStatsCollector
                t.dataType = `object`.dataType
            }
        }
    }

    /**
     * Each branch replies with a one-element list on success. On any Throwable it replies with
     * three strings: the class name, the exception text, and the cause with the stack trace. The
     * error reaches the other side of the channel instead of propagating.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (mType) {
            20 -> reply.reply(
                try { listOf((`object` as AppEnvironment).advertisingId()) }
                catch (e: Throwable) { listOf(
                    e::class.java.simpleName,
                    e.toString(),
                    "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}",
                )}
            )
            // The holder's value is cast to NetworkBridge inside the try, so a value of the wrong
            // type also comes back as an error reply.
            21 -> reply.reply(
                try { listOf(((`object` as MultiTypeHolder).value as NetworkBridge).fetch()) }
                catch (e: Throwable) { listOf(
                    e::class.java.simpleName,
                    e.toString(),
                    "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}",
                )}
            )
            else -> {
                // Argument decoding sits outside the try. A message that is not a list, has fewer
                // than two items, or has items of the wrong type throws here instead of producing
                // an error reply.
                val args = message as List<*>
                val handle = args[0] as Long
                val rect = args[1] as ViewRect
                reply.reply(
                    try { listOf((`object` as WebViewRegistry).attachView(handle, rect)) }
                    catch (e: Throwable) { listOf(
                        e::class.java.simpleName,
                        e.toString(),
                        "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}",
                    )}
                )
            }
        }
    }

    /**
     * Handles sampling-period calls for five sensor streams; any other method name gets
     * notImplemented.
     */
    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        with(`object` as SensorChannel) {
            val method = methodCall.method
            val streamHandler: SensorStreamHandler? = when (method) {
                "setAccelerationSamplingPeriod" -> accelerometerStreamHandler
                "setMagnetometerSamplingPeriod" -> magnetometerStreamHandler
                "setUserAccelerometerSamplingPeriod" -> userAccelStreamHandler
                "setGyroscopeSamplingPeriod" -> gyroscopeStreamHandler
                "setBarometerSamplingPeriod" -> barometerStreamHandler
                else -> null
            }
            if (streamHandler != null) {
                // The period is always stored on the handler. The sensor is re-registered only
                // while a listener is active, because SensorManager applies a rate only at
                // registration.
                streamHandler.samplingPeriod = methodCall.arguments as Int
                val sensorManager: SensorManager = streamHandler.sensorManager
                val listener = streamHandler.sensorEventListener
                if (listener != null) {
                    sensorManager.unregisterListener(listener)
                    sensorManager.registerListener(streamHandler.sensorEventListener, streamHandler.sensor, streamHandler.samplingPeriod)
                }
            }
            // Every matched method succeeds with a null result, whether or not re-registration
            // happened.
            if (streamHandler != null) {
                result.success(null)
                return
            }
            result.notImplemented()
        }
    }

    override fun onSuccess(value: Any?) {
        // With mType 25, the value goes to a ScanResultHandler; any other mType sends it to a
        // SuccessCallback.
        if (mType == 25) {
            (`object` as ScanResultHandler).invoke(value)
        } else {
            (`object` as SuccessCallback).invoke(value)
        }
    }

    override fun setZoom(zoom: Float): Boolean {
        val controller = `object` as ScannerController
        try {
            // Only NoCameraException is caught, so a null session throws NullPointerException out
            // of setZoom instead of returning false.
            val session = controller.session!!
            val camera = session.camera ?: throw NoCameraException()
            val control = camera.getControl()
            // A missing control still returns true, with the zoom left unchanged.
            if (control != null) {
                (control as ZoomController).setZoomRatio(zoom)
            }
            return true
        } catch (e: NoCameraException) {
            return false
        }
    }

    /**
     * The argument order differs from the primary constructor: the type comes first and the second
     * argument is discarded.
     */
    constructor(type: Int, unused: Any?, obj: Any?) : this(obj, type)
    /**
     * Keeps only loadData and fixes mType at 17, which invoke handles in its default branch by
     * copying the data type.
     */
    constructor(eventTime: AnalyticsEventTime, loadInfo: LoadInfo, loadData: LoadData, error: IOException, canceled: Boolean)
        : this(loadData, 17)
}
