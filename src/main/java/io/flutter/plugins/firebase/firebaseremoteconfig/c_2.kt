/*
 * c_2 is a single Runnable that carries three untyped slots and an integer kind, and run() picks
 * one of many unrelated actions by that kind. Some kinds only cast the slots and pass them in
 * order to a static helper. Others do their work inline: reconfiguring a recorder's video encoder
 * session, registering audio callbacks, stopping or resetting a media encoder, converting a bitmap
 * to bytes, re-registering a push subscription, or handling a Flutter method call. The instance
 * holds no state of its own, so every effect lands on the objects in its slots. Whoever builds it
 * must pair each kind with slot objects of the types that branch casts to.
 */
package io.flutter.plugins.firebase.firebaseremoteconfig

import profile.DynamicVideoProfile
import surface.RecorderInputSource
import core.SurfaceListener
import core.SurfaceRegistry
import core.SurfaceRegistryEntry
import core.StreamConfig
import listenable.CameraResult
import videoconfig.VideoConfigBuilder
import concurrency.CallbackExecutor
import concurrent.ListenableFutures
import utils.BitmapUtils
import futures.FailedFuture
import futures.Futures
import tasks.ScheduleTask
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.internal.metadata.a_2
import com.posthog.internal.`PostHogPushSubscriptionManager$onPushAppIdsChanged$lambda$6$lambda$5$$inlined$writePending$1`
import io.bidmachine.rendering.measurer.BaseCompositeMeasurer
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.camerax.h_2
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import work.ConnectivityStreamHandler
import work.RecorderCallback
import work.WorkDatabaseAccess
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import recorder.AudioDataCallback
import recorder.CameraSession
import recorder.EncoderSelector
import recorder.EncoderSessionState
import recorder.RecorderSetup
import recorder.SessionUpdater
import recorder.SurfaceUpdate
import recorder.VideoRecorder
import kotlin.text.Charsets
import provider.ProviderHolder
import provider.ResultEntry
import provider.SessionHolder
import provider.ValueCodec
import org.zaldetra.dtexchange.impl.DTExchangeBanner
import org.zaldetra.dtexchange.impl.`DTExchangeBanner$load$1`
import org.zaldetra.sdk.ads.Ad
import org.zaldetra.sdk.ads.banner.BannerManager
import org.zaldetra.sdk.ads.banner.`BannerManager$showAd$1$1`
import org.zaldetra.sdk.ads.banner.BannerView
import org.zaldetra.sdk.ads.banner.TaggedRunnable
import org.zaldetra.sdk.ads.banner.refresh.BannersCacheImpl
import org.zaldetra.sdk.logs.analytic.AdValue
import org.zaldetra.vungle.impl.VungleBannerAuctionParams
import org.zaldetra.vungle.impl.VungleBannerImpl
import mime.ConfigFactory
import mime.MimeInfoResolver
import support.ConfigSupplier
import support.ThreadUtils
import encoder.ConnectionCheck
import encoder.DataSpaceValue
import encoder.EncoderCallback
import encoder.EncoderError
import encoder.EncoderRunnable
import encoder.EncoderState
import encoder.ExecutorRegistry
import encoder.MediaEncoder
import encoder.SurfaceInput
import encoder.VideoEncoderConfig
import push.PushSubscription
import push.PushTokenManager
import push.SessionState
import callbacks.CompletionCallback
import norlavo.ComposeWidgetFinder
import draw.ViewListeners
import contacts.ContactQueryHelper
import bitmap.BitmapHolder
import bitmap.ErrorCallback
import app.base.BaseMethodHandler
import app.base.BaseMethodHandler as PluginMethodHandler
import app.base.BaseMethodHandler as ServiceMethodHandler
import audio.AudioRecordingCallback
import audio.AudioRecordingSource
import audio.AudioSource
import results.DataHolder
import results.ResultTask
import results.TaskHandler
import app.camera.QuirkRegistry
import platform.PlatformCompat
import logging.FeatureFlags

/**
 * The slots are typed Any?, so a kind paired with objects of the wrong types still constructs
 * without error and fails with ClassCastException only when run() executes.
 */
class c_2(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Maps callback to target, message to argument and cause to extra, with kind 17, so run()
     * later builds an EncoderError from message and cause and passes it to the callback; the code
     * argument is not stored.
     */
    constructor(callback: EncoderCallback, code: Int, message: String, cause: Throwable) :
        this(callback, message, cause, 17)

    override fun run() {
        // Kinds 0 through 27 each have their own branch; any other value, negative ones included,
        // reaches the method-call branch at the end.
        when (kind) {
            // Casts the three slots to the helper's parameter types and passes them in declared
            // order; the same holds for kinds 1, 2 and 3 below.
            0 -> FirebaseRemoteConfigPlugin.e(
                target as FirebaseApp,
                argument as FirebaseRemoteConfigPlugin,
                extra as TaskCompletionSource<Void?>,
            )
            1 -> FlutterFirebaseMessagingPlugin.p(
                target as FlutterFirebaseMessagingPlugin,
                argument as Map<String, Any>,
                extra as TaskCompletionSource<Void?>,
            )
            2 -> WebViewClientProxyApi.WebViewClientImpl.e(
                target as WebViewClientProxyApi.WebViewClientImpl,
                argument as WebView,
                extra as WebResourceRequest,
            )
            3 -> WebViewClientProxyApi.WebViewClientImpl.s(
                target as WebViewClientProxyApi.WebViewClientImpl,
                argument as WebView,
                extra as ClientCertRequest,
            )
            // Starts a new video encoder session for a surface request when needed, builds the
            // encoder config, optionally patches its data space, configures the new session and
            // attaches the outcome to a recorder callback.
            4 -> {
                val recorderSetup = target as RecorderSetup
                val inputSource = argument as RecorderInputSource
                val timebase = extra as StreamConfig

                // Stays false when the request's future is already done, so an already serviced
                // request is always ignored below.
                var startNewSession = false
                if (!inputSource.completer.future.isDone) {
                    val session = recorderSetup.recorder.videoEncoderSession
                    val state = session.state as EncoderSessionState
                    // Ordinals 0, 2 and 4 always start a new session and any ordinal above 4
                    // throws. For example, with ordinal 1, the same surfaceRequest object and
                    // shouldReconfigure() false, startNewSession stays false and the branch logs
                    // and returns.
                    when (state.ordinal) {
                        0, 2, 4 -> startNewSession = true

                        // In these states the request is kept when it already belongs to the current session.
                        1, 3 -> startNewSession =
                            !(session.surfaceRequest === inputSource && !recorderSetup.recorder.shouldReconfigure())

                        else -> throw IllegalStateException(
                            "State $state is not handled",
                        )
                    }
                }
                if (!startNewSession) {
                    FeatureFlags.warn(
                        "Recorder",
                        "Ignore the SurfaceRequest $inputSource isServiced: ${inputSource.completer.future.isDone} " +
                            "VideoEncoderSession: ${recorderSetup.recorder.videoEncoderSession} has been configured with a " +
                            "persistent in-progress recording.",
                    )
                    // Returning here leaves the recorder's current session and its encoder config
                    // unchanged.
                    return
                }

                val recorder = recorderSetup.recorder
                // The new session is only attached to the recorder at the end of this branch,
                // after the config has been stored and configure has been attempted.
                val newVideoSession =
                    WorkDatabaseAccess(recorder.videoEncoderFactory, recorder.sequentialExecutor, recorder.executor)
                val selector =
                    VideoRecorder.currentValue(recorderSetup.recorder.mediaSpec) as EncoderSelector
                // Resolves a mime type and an optional codec profile from the request's dynamic
                // range, the selector and the recorder's video capabilities; a null profile
                // selects the second config supplier below.
                val codecProfile =
                    MimeInfoResolver.resolve(inputSource.dynamicRange, selector, recorderSetup.recorder.videoCapabilities)
                val videoProfile = codecProfile.profile
                val videoSpec = selector.videoSpec

                // Both suppliers take the same mime type, timebase, spec, size, dynamic range and
                // frame-rate range; only the first one also carries the resolved profile.
                val configSupplier: ConfigSupplier =
                    if (videoProfile != null) {
                        val mimeType = codecProfile.mimeType
                        val builder = DynamicVideoProfile(0)
                        builder.mimeType = mimeType
                        builder.inputTimebase = timebase
                        builder.videoSpec = videoSpec
                        builder.surfaceSize = inputSource.surfaceSize
                        builder.videoProfile = videoProfile
                        builder.dynamicRange = inputSource.dynamicRange
                        builder.expectedFrameRateRange = inputSource.expectedFrameRateRange
                        builder
                    } else {
                        ConfigFactory(
                            codecProfile.mimeType,
                            timebase,
                            videoSpec,
                            inputSource.surfaceSize,
                            inputSource.dynamicRange,
                            inputSource.expectedFrameRateRange,
                        )
                    }

                var encoderConfigVideo = configSupplier.get() as VideoEncoderConfig
                val requiresFixingDataSpace = recorderSetup.recorder.requiresDataSpaceFix

                // The data space is replaced only when all three conditions hold: the config
                // leaves it UNSPECIFIED, the recorder's requiresDataSpaceFix flag is set, and the
                // quirk is registered.
                if (encoderConfigVideo.dataSpace == DataSpaceValue.UNSPECIFIED) {
                    val quirk =
                        QuirkRegistry.getQuirk(MediaCodecDefaultDataSpaceQuirk::class.java)
                    if (requiresFixingDataSpace && quirk != null) {
                        val suggested = DataSpaceValue.SUGGESTED
                        // Copies every field into a fresh builder, then overwrites dataSpace with
                        // SUGGESTED. The earlier dataSpace copy is replaced, so the rebuilt config
                        // differs only in that field.
                        val builder = VideoConfigBuilder()
                        builder.mimeType = encoderConfigVideo.mimeType
                        builder.profile = encoderConfigVideo.profile
                        builder.inputTimebase = encoderConfigVideo.inputTimebase
                        builder.resolution = encoderConfigVideo.resolution
                        builder.colorFormat = encoderConfigVideo.colorFormat
                        builder.dataSpace = encoderConfigVideo.dataSpace
                        builder.frameRate = encoderConfigVideo.frameRate
                        builder.captureFrameRate = encoderConfigVideo.captureFrameRate
                        builder.keyFrameInterval = encoderConfigVideo.keyFrameInterval
                        builder.bitrate = encoderConfigVideo.bitrate
                        builder.dataSpace = suggested
                        encoderConfigVideo = builder.build()
                    }
                }
                // Stored before configuring, so the recorder keeps the final config even when the
                // configure step below returns a failed future.
                recorderSetup.recorder.videoEncoderConfig = encoderConfigVideo

                val configurationResult: CameraResult =
                    if ((newVideoSession.state as EncoderSessionState).ordinal != 0) {
                        FailedFuture(
                            IllegalStateException(
                                "configure() shouldn't be called in ${newVideoSession.state}",
                            ),
                            1,
                        )
                    } else {
                        // Setting surfaceRequest here is what the state check above compares on a
                        // later request to decide whether that request belongs to this session.
                        newVideoSession.state = EncoderSessionState.INITIALIZING
                        newVideoSession.surfaceRequest = inputSource
                        FeatureFlags.debug("VideoEncoderSession", "Create VideoEncoderSession: $newVideoSession")

                        // Ready and released futures are created before configuration starts, so
                        // they exist before any callback on the configure future can run.
                        newVideoSession.readyFuture = ListenableFutures.getFuture(SessionUpdater(newVideoSession, 0))
                        newVideoSession.releasedFuture = ListenableFutures.getFuture(SessionUpdater(newVideoSession, 1))

                        val future = ListenableFutures.getFuture(
                            ScheduleTask(newVideoSession, inputSource, encoderConfigVideo, 19),
                        )
                        // The session's own callback runs on the session executor, while the
                        // wrapped future returned here goes to the recorder callback on the
                        // sequential executor.
                        Futures.addCallback(future, CameraSession(newVideoSession, 1), newVideoSession.executor as Executor)
                        Futures.wrap(future)
                    }

                // Replaces the recorder's session on both the success and the failed-future paths;
                // the outcome is then reported through RecorderCallback.
                recorderSetup.recorder.videoEncoderSession = newVideoSession
                Futures.addCallback(
                    configurationResult,
                    RecorderCallback(recorderSetup, newVideoSession, false, 29),
                    recorderSetup.recorder.sequentialExecutor,
                )
            }
            // Cancels a pending surface update. checkState throws when it is not on the main
            // thread, and the flag is set before the update is removed from both the parent's list
            // and the entry's own list.
            5 -> {
                val cancelled = target as AtomicBoolean
                val registry: SurfaceRegistry = (argument as SurfaceRegistryEntry)
                val update = extra as SurfaceUpdate
                ThreadUtils.checkState(
                    BitmapUtils.isMainThread(),
                    "Surface update cancellation should only occur on main thread.",
                )
                cancelled.set(true)
                registry.parent.updates.remove(update)
                registry.updates.remove(update)
            }
            // Records the name on the session holder. A non-null value goes into the owner's cache
            // and marks the config dirty; update() runs in every case, so a null value only
            // triggers an update with the cache unchanged.
            6 -> {
                val holder = target as ProviderHolder
                val name = argument as String
                val entry = extra as ResultEntry

                val valueStore = holder.state.session as SessionHolder
                val config = valueStore.config
                valueStore.name = name

                val value = entry.value()
                if (value != null) {
                    config.owner.cache.entries.put(entry.key(), value)
                    config.dirty = true
                }
                config.update()
            }
            // Any exception from the write is swallowed, so the sender gets no sign that the bytes
            // were not written; kind 22 behaves the same way.
            7 -> {
                val codec = target as ValueCodec
                val bytes = argument as ByteArray
                try {
                    codec.output.write(bytes)
                } catch (e: Exception) {
                }
            }
            8 -> {
                val source = target as AudioSource
                val executor = argument as Executor
                val handler = extra as ConnectivityStreamHandler

                // Only the first state accepts a callback; the two started states reject it.
                when (source.state.ordinal) {
                    // Executor and callback are stored together, so a registered callback always
                    // has the executor it was given; ordinals above 2 match no branch and change
                    // nothing.
                    0 -> {
                        source.callbackExecutor = executor
                        source.callback = handler
                    }
                    1, 2 -> throw AssertionError(
                        "The audio recording callback must be registered before the audio " +
                            "source is started.",
                    )
                }
            }
            // Installs the audio data callback and its executor. checkState throws if the stream
            // has already started, and ensureNotReleased runs before anything is assigned.
            9 -> {
                val source = target as AudioRecordingSource
                val callback = argument as AudioDataCallback
                val executor = extra as CallbackExecutor

                val audioStream = source.audioStream
                ThreadUtils.checkState(
                    !audioStream.started.get(),
                    "AudioStream can not be started when setCallback.",
                )
                audioStream.ensureNotReleased()
                audioStream.callback = callback
                audioStream.callbackExecutor = executor
                // On API 29 and later any recording callback is unregistered first, then the same
                // object is reused because it is non-null, and it is registered again with the new
                // executor. Below API 29 only the data callback and executor change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val existingCallback = audioStream.recordingCallback
                    if (existingCallback != null) {
                        PlatformCompat.unregisterRecordingCallback(audioStream.audioRecord, existingCallback)
                    }
                    if (audioStream.recordingCallback == null) {
                        audioStream.recordingCallback = AudioRecordingCallback(audioStream)
                    }
                    PlatformCompat.registerRecordingCallback(
                        audioStream.audioRecord,
                        executor,
                        audioStream.recordingCallback,
                    )
                }
            }
            10 -> {
                val finder = target as ComposeWidgetFinder
                val state = argument as SessionState?
                val key = extra as String

                // The only effect on most paths is clearing the tracking flag when it is set. Only
                // an enabled, non-null state whose matches(key) is true also calls refresh(false)
                // after clearing it.
                if (!finder.isTracking()) {
                    if (finder.tracking) finder.updateTracking(false)
                } else if (state != null && state.enabled) {
                    if (!state.matches(key)) {
                        if (finder.tracking) finder.updateTracking(false)
                    } else {
                        if (finder.tracking) finder.updateTracking(false)
                        finder.refresh(false)
                    }
                } else {
                    if (finder.tracking) finder.updateTracking(false)
                }
            }
            11 -> {
                val view = target as View
                val listeners = argument as ViewListeners
                val finder = extra as ComposeWidgetFinder

                // Listeners are removed only from a view that passes isValid and is still
                // attached; otherwise nothing is done.
                if (ContactQueryHelper.isValid(view) && view.isAttachedToWindow) {
                    try {
                        view.viewTreeObserver?.removeOnDrawListener(listeners.drawListener)

                        listeners.layoutListener?.let { layoutListener ->
                            view.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
                        }
                    } catch (t: Throwable) {
                        // Any Throwable from the observer calls is caught and passed with a
                        // message and the finder's logger to h_2.B, so it does not propagate out
                        // of run().
                        h_2.B(
                            "Removing the viewTreeObserver failed: ",
                            t, '.',
                            finder.config.logger,
                        )
                    }
                }
            }
            // Kinds 12 through 16 only cast the slots and pass them in order; kind 15 expects a
            // three-argument function as target and an Ad-and-String pair as argument.
            12 -> BaseCompositeMeasurer.a(
                target as BaseCompositeMeasurer,
                argument as Handler,
                extra as Runnable,
            )
            13 -> `DTExchangeBanner$load$1`.a(
                target as DTExchangeBanner,
                argument as InneractiveAdSpot,
                extra as Context,
            )
            14 -> `BannerManager$showAd$1$1`.d(
                target as BannerManager,
                argument as Ad,
                extra as AdValue,
            )
            15 -> BannersCacheImpl.b(
                target as Function3<Ad, String?, BannerView?, Unit>,
                argument as Pair<Ad, String?>,
                extra as BannerView,
            )
            16 -> VungleBannerImpl.b(
                target as VungleBannerAuctionParams,
                argument as String,
                extra as VungleBannerImpl,
            )
            // Reached through the secondary constructor, which fills argument with the message and
            // extra with the cause.
            17 -> (target as EncoderCallback).onError(
                EncoderError(argument as String?, extra as Throwable),
            )
            // Stops or flushes the codec, runs the callback, then moves the encoder on according
            // to its pending state. For example, with PENDING_START_PAUSED, surface input not
            // ended, no quirk and shouldStopCodec false, it flushes, sets codecStopped, skips
            // resetCodec, sets CONFIGURED, starts and then pauses.
            18 -> {
                val encoder = target as MediaEncoder
                val buffers = argument as ArrayList<*>
                val callback = extra as Runnable

                // In the ERROR state no codec call is made, but the callback and the state
                // handling below still run.
                if (encoder.state != EncoderState.ERROR) {
                    if (buffers.isNotEmpty()) {
                        FeatureFlags.debug(encoder.tag, "encoded data and input buffers are returned")
                    }
                    // Only surface input that has not ended, on a device without the quirk, sets
                    // codecStopped; the plain stop path below leaves the flag as it was.
                    if (encoder.input is SurfaceInput &&
                        !encoder.inputEnded &&
                        QuirkRegistry.getQuirk(
                            StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java,
                        ) == null
                    ) {
                        if (encoder.shouldStopCodec) {
                            FeatureFlags.debug(encoder.tag, "mMediaCodec.stop()")
                            encoder.mediaCodec.stop()
                        } else {
                            FeatureFlags.debug(encoder.tag, "mMediaCodec.flush()")
                            encoder.mediaCodec.flush()
                        }
                        encoder.codecStopped = true
                    } else {
                        FeatureFlags.debug(encoder.tag, "mMediaCodec.stop()")
                        encoder.mediaCodec.stop()
                    }
                }

                // The callback runs after the codec calls and before the encoder state changes, so
                // it observes the old state.
                callback.run()

                // The state is read after the callback, so a state change the callback makes
                // decides between release and restart.
                val state = encoder.state
                if (state == EncoderState.PENDING_RELEASE) {
                    encoder.release()
                } else {
                    // resetCodec runs only when codecStopped was not set, as after the plain stop
                    // path or an ERROR state.
                    if (!encoder.codecStopped) {
                        encoder.resetCodec()
                    }
                    encoder.updateState(EncoderState.CONFIGURED)
                    if (state == EncoderState.PENDING_START ||
                        state == EncoderState.PENDING_START_PAUSED
                    ) {
                        encoder.start()
                        if (state == EncoderState.PENDING_START_PAUSED) {
                            encoder.pause()
                        }
                    }
                }
            }
            19 -> {
                val registry = target as ExecutorRegistry
                val listener = argument as SurfaceListener
                val executor = extra as Executor

                // The listener is mapped to its executor and then sent the registry's current
                // state on that executor, so a new listener gets a value without waiting for the
                // next change.
                registry.executors.put(listener, executor)
                executor.execute(TaggedRunnable(9, listener, registry.state))
            }
            20 -> {
                val check = target as ConnectionCheck
                val executor = argument as Executor
                val callback = extra as EncoderCallback

                val encoder = check.encoder
                // Nothing is posted when the encoder is in ERROR. requireNonNull throws
                // NullPointerException on a null callback, and that is not caught because only
                // RejectedExecutionException is handled.
                if (encoder.state != EncoderState.ERROR) {
                    try {
                        Objects.requireNonNull(callback)
                        executor.execute(EncoderRunnable(callback, 1))
                    } catch (e: RejectedExecutionException) {
                        FeatureFlags.error(encoder.tag, "Unable to post to the supplied executor.", e)
                    }
                }
            }
            // Same steps as kind 6 on a DataHolder and its channel: store the key as name, cache a
            // non-null value with the dirty flag, and always call update().
            21 -> {
                val handler = target as TaskHandler
                val key = argument as String
                val task = extra as ResultTask

                val valueStore = handler.state.dataHolder as DataHolder
                val channel = valueStore.channel
                valueStore.name = key

                val value = task.value()
                if (value != null) {
                    channel.owner.cache.entries.put(task.key(), value)
                    channel.dirty = true
                }
                channel.update()
            }
            22 -> {
                val codec = target as ValueCodec
                val bytes = argument as ByteArray
                try {
                    codec.output.write(bytes)
                } catch (e: Exception) {
                }
            }
            23 -> {
                val handler = target as PluginMethodHandler
                val intent = argument as Intent
                val result = extra as MethodChannel.Result

                // If startActivity throws, replyResult is not reached and the result is not
                // answered here.
                handler.context.startActivity(intent)
                // Replies with a null success only after startActivity returns.
                handler.replyResult(result, null)
            }
            // Converts the bitmap to RGBA bytes off its caller and posts either the bytes or an
            // error to the holder's handler.
            24 -> {
                val handler =
                    (target as BitmapHolder).handler
                val bitmap = argument as Bitmap
                val callback = extra as Function1<ByteArray, Unit>
                try {
                    val pixels =
                        IntArray(bitmap.width * bitmap.height)
                    bitmap.getPixels(
                        pixels,
                        0,
                        bitmap.width,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                    )
                    // The bitmap is recycled once its pixels are copied, so the caller must not
                    // use it after posting this task.
                    bitmap.recycle()
                    // Four bytes per pixel; for example, a 100 by 50 bitmap gives 5000 pixels and
                    // 20000 bytes. A size that cannot be allocated throws, which lands in the
                    // catch below.
                    val bytes = ByteArray(pixels.size * 4)
                    for (i in pixels.indices) {
                        val pixel = pixels[i]
                        val offset = i * 4
                        // Reorders ARGB ints into R, G, B, A bytes; for example, 0x80FF4020
                        // becomes FF, 40, 20, 80.
                        bytes[offset] = (pixel shr 16 and 0xFF).toByte()
                        bytes[offset + 1] = (pixel shr 8 and 0xFF).toByte()
                        bytes[offset + 2] = (pixel and 0xFF).toByte()
                        bytes[offset + 3] = (pixel shr 24 and 0xFF).toByte()
                    }
                    handler.post(TaggedRunnable(16, callback, bytes))
                } catch (t: Throwable) {
                    // Recycles only if the failure happened before the recycle above, so the
                    // bitmap is never recycled twice.
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    handler.post(ErrorCallback(1, callback))
                }
            }
            25 -> (target as PushTokenManager).handleToken(
                argument as String,
                extra as String,
            )
            // Clears a pending token for a subscription whose app id is in the given set and then
            // re-registers. The finally block makes the callback run on every path, including the
            // early return and any exception.
            26 -> {
                val manager = target as PushTokenManager
                val ids = argument as Set<String>
                val callback = extra as CompletionCallback
                try {
                    val current = manager.loadSubscription()
                    // If there is no stored subscription or its app id is not in the set, nothing
                    // changes apart from the callback running.
                    if (current == null || !ids.contains(current.appId())) {
                        return
                    }

                    if (current.pending() != null) {
                        // The cleared copy replaces the in-memory subscription before the write,
                        // so that copy stays in use even if persisting it fails.
                        val updated = PushSubscription.copyWith(current, null)
                        manager.subscription = updated
                        val targetFile: File? = manager.subscriptionFile.value
                        if (targetFile != null) {
                            try {
                                // The result of mkdirs is ignored; a missing directory shows up as
                                // an exception from FileOutputStream, which is caught and logged.
                                targetFile.parentFile?.mkdirs()
                                FileOutputStream(targetFile).use { stream ->
                                    val writer = BufferedWriter(OutputStreamWriter(stream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE)
                                    manager.config.serializer().gson.toJson(
                                        updated,
                                        `PostHogPushSubscriptionManager$onPushAppIdsChanged$lambda$6$lambda$5$$inlined$writePending$1`().type,
                                        writer,
                                    )
                                    // The writer itself is never closed and use() closes only the
                                    // stream, so this flush is what gets the buffered JSON into
                                    // the file.
                                    writer.flush()
                                }
                            } catch (t: Throwable) {
                                manager.config.logger.log("Failed to persist push subscription: $t.")
                            }
                        }
                    }

                    // Retry count, last attempt and the blocked flag are reset whether or not a
                    // pending token was cleared, so register(true) starts from a clean retry
                    // state.
                    manager.retryCount = 0
                    manager.lastAttempt = 0L
                    manager.blocked = false
                    manager.config.logger.log("Push app_id ${current.appId()} became registerable; re-registering.")
                    manager.register(true)
                } finally {
                    callback.invoke()
                }
            }
            27 -> {
                val handler = target as ServiceMethodHandler
                val intent = argument as Intent
                val result = extra as MethodChannel.Result
                // Same as kind 23: a throwing startActivity skips the reply, and a successful one
                // replies with null.
                handler.context.startActivity(intent)
                handler.replyResult(result, null)
            }
            else -> {
                val handler = target as BaseMethodHandler
                val call = argument as MethodCall
                val result = extra as MethodChannel.Result
                // runCatching catches any Throwable from handle, logs it with the method name, and
                // posts an a_2 of kind 22 carrying the result, the throwable, the handler and the
                // call onto the main handler.
                runCatching { handler.handle(call, result) }.onFailure { t ->
                    Log.w("FlutterContacts", "Failed to handle ${call.method}", t)
                    handler.mainHandler.post(a_2(22, result, t, handler, call))
                }
            }
        }
    }
}
