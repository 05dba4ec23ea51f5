/*
 * Packs a branch number with two untyped slots so that one Runnable type can carry many different
 * deferred calls. run switches on method. Branch 0 unpacks an image-compression request from a
 * positional argument list and reads the EXIF orientation when asked. It then looks up a
 * FormatHandler by format code in HandlerRegistry, encodes into memory, and replies with the bytes
 * or null. Every other branch casts target and arguments to the types that branch expects and
 * hands them to one call, so the meaning of the two slots depends on method.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.LongSparseArray
import android.widget.ImageView
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.r2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.appodeal.ads.D_2
import com.appodeal.ads.adapters.bidonmediation.interstitial.AdmobInterstitialImpl
import com.appodeal.ads.adapters.bidonmediation.interstitial.`AdmobInterstitialImpl$load$requestListener$1`
import com.appodeal.ads.adapters.bidonmediation.rewarded.AdmobRewardedImpl
import com.appodeal.ads.adapters.bidonmediation.rewarded.`AdmobRewardedImpl$load$requestListener$1`
import com.appodeal.ads.m3_2
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.codeless.`ViewIndexer$schedule$indexingTask$1`
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.mbridge.msdk.config.component.wei.WeiCpt
import config.PluginConfig
import events.EventSinkHolder
import exif.ExifReader
import flags.FeatureFlags
import formats.FormatHandler
import app.handlers.HandlerRegistry
import logging.DebugLog
import sparse.LongSparseHolder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.ScheduledFuture

/** Runs one of several deferred calls; [method] selects which one. */
class CallDispatcher : Runnable {
    /**
     * Stores the three values as given with no checks, so a mismatch between method and the
     * runtime types of target and arguments only shows up as a cast failure once run executes.
     */
    constructor(method: Int, target: Any?, arguments: Any?) {
        this.method = method
        this.target = target
        this.arguments = arguments
    }

    /**
     * Fixes method to 15 and puts logger in target and context in arguments, the same order branch
     * 15 casts them back in; swapping them would make that branch throw a ClassCastException.
     */
    constructor(context: Context?, logger: AppEventsLoggerImpl?) : this(15, logger, context)

    /**
     * Branch selector read by run: 0 through 28 each have their own case, and any other value,
     * including negatives, falls into the final else call.
     */
    val method: Int
    /**
     * Receiver or first value of the selected call, with an expected type that changes per branch;
     * branches 0, 1 and 9 cast it to a non-null type and throw when it is null, as branches 0 and
     * 3 do for arguments.
     */
    val target: Any?
    val arguments: Any?

    override fun run() {
        when (method) {
            0 -> {
                // Branch 0 expects target to be the request carrying the method call and arguments
                // to be the Context handed to the encoder.
                val request = target as ImageRequest
                val context = arguments as Context
                // The call's arguments must hold at least nine entries in this fixed order: bytes,
                // width, height, quality, rotate, EXIF flag, format code, keep-EXIF flag, sample
                // size; a missing index or wrong type throws before any reply is sent.
                val args = request.methodCall.arguments as List<*>
                val inputData = args[0] as ByteArray
                val width = args[1] as Int
                val height = args[2] as Int
                val quality = args[3] as Int
                val rotate = args[4] as Int
                val isExif = args[5] as Boolean
                val format = args[6] as Int
                val keepExif = args[7] as Boolean
                val inSampleSize = args[8] as Int

                // Orientation is read from the raw bytes only when isExif is set, and any parse
                // failure counts as 0, so a damaged header never stops encoding.
                val orientation =
                    if (isExif) {
                        try {
                            ExifReader(ByteArrayInputStream(inputData)).orientation()
                        } catch (e: Exception) {
                            0
                        }
                    } else {
                        0
                    }
                var finalWidth = width
                var finalHeight = height
                // A quarter turn swaps the target width and height
                if (orientation == 90 || orientation == 270) {
                    // For example, width 1080 and height 1920 with orientation 90 become
                    // finalWidth 1920 and finalHeight 1080.
                    finalWidth = height
                    finalHeight = width
                }
                // Handlers are keyed by the integer format code, and an unregistered code yields
                // null.
                val impl = HandlerRegistry.handlers.get(format) as FormatHandler?
                if (impl == null) {
                    // The caller still gets a reply, null, and encoding is skipped.
                    DebugLog.log("No support format.")
                    request.reply(null)
                    return
                }
                // EXIF rotation is added to the requested rotation: rotate 90 with orientation 90
                // gives 180, and values are not wrapped, so 270 plus 270 passes 540 to the
                // encoder.
                val finalRotate = rotate + orientation
                // Output is collected in memory so the whole result can be replied as a single
                // byte array.
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    impl.encode(
                        context,
                        inputData,
                        byteArrayOutputStream,
                        finalWidth,
                        finalHeight,
                        quality,
                        finalRotate,
                        keepExif,
                        inSampleSize
                    )
                    request.reply(byteArrayOutputStream.toByteArray())
                } catch (e: Exception) {
                    // Any encoding error becomes a null reply, and the stack trace is printed only
                    // when PluginConfig.debug is set.
                    if (PluginConfig.debug) e.printStackTrace()
                    request.reply(null)
                } finally {
                    // Runs after either reply; closing a ByteArrayOutputStream has no effect, so
                    // bytes already taken by toByteArray stay valid.
                    byteArrayOutputStream.close()
                }
            }
            // Forwards the list in arguments to the holder's sink as a success value, and a null
            // list is passed through as is.
            1 -> (target as EventSinkHolder).sink.success(arguments as ArrayList<*>?)
            // This and every later branch does no work of its own: each only casts the two slots
            // and forwards them to one call, so the required types follow from that call's
            // parameters.
            2 -> FeatureFlags.update(target as LongSparseHolder?, arguments as LongSparseArray<*>?)
            3 -> AppLovinFullscreenActivity.e(target as AppLovinFullscreenActivity?, arguments as Long)
            4 -> AppLovinFullscreenActivity.f(target as AppLovinFullscreenActivity?, arguments as r2_2?)
            5 -> com.applovin.impl.sdk.nativeAd.b_2.e(target as com.applovin.impl.sdk.nativeAd.b_2?,
                arguments as AppLovinNativeAdImpl?)
            6 -> AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener?, arguments as AppLovinAd?)
            7 -> `AdmobInterstitialImpl$load$requestListener$1`.a(target as InterstitialAd?, arguments as AdmobInterstitialImpl?)
            8 -> `AdmobRewardedImpl$load$requestListener$1`.d(target as RewardedAd?, arguments as AdmobRewardedImpl?)
            9 -> (target as m3_2).r(arguments as D_2?)
            10 -> AccessTokenManager.e(target as AccessTokenManager?, arguments as AccessToken.AccessTokenRefreshCallback?)
            11 -> GraphRequest.Companion.a(target as ArrayList<*>?, arguments as GraphRequestBatch?)
            12 -> ProgressOutputStream.a(target as GraphRequestBatch.Callback?, arguments as ProgressOutputStream?)
            13 -> AppEventQueue.d(target as AccessTokenAppIdPair?, arguments as AppEvent?)
            14 -> AppEventQueue.a(target as AccessTokenAppIdPair?, arguments as SessionEventsState?)
            // Context comes from arguments and the logger from target, matching the order set by
            // the secondary constructor.
            15 -> AppEventsLoggerImpl.Companion.b(arguments as Context?, target as AppEventsLoggerImpl?)
            16 -> {
                // Here target is a String name and arguments a Bundle, and they reach the call in
                // the opposite order from the slots.
                val name = target as String?
                CodelessLoggingEventListener.a(arguments as Bundle?, name)
            }
            17 -> ViewIndexer.b(target as ViewIndexer?, arguments as `ViewIndexer$schedule$indexingTask$1`?)
            // Branch 18 puts a String in target and the ViewIndexer in arguments.
            18 -> ViewIndexer.a(target as String?, arguments as ViewIndexer?)
            19 -> Task.Companion.b(target as ScheduledFuture<*>?, arguments as TaskCompletionSource<*>?)
            20 -> LoginButton.b(target as LoginButton?, arguments as FetchedAppSettings?)
            // As with 18, target carries a String and arguments the receiver.
            21 -> LoginButton.c(target as String?, arguments as LoginButton?)
            22 -> UserMetadata.b(target as UserMetadata?, arguments as List<*>?)
            23 -> DeviceCacheManager.a(target as DeviceCacheManager?, arguments as Context?)
            24 -> AppStartTrace.a(target as AppStartTrace?, arguments as TraceMetric.Builder?)
            25 -> com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a(
                target as com.mbridge.msdk.config.component.info.provider.subprovider.a_2?,
                arguments as com.mbridge.msdk.config.component.info.provider.listener.a_2?)
            26 -> com.mbridge.msdk.config.component.info.provider.subprovider.e_2.b(
                target as com.mbridge.msdk.config.component.info.provider.subprovider.e_2?,
                arguments as com.mbridge.msdk.config.component.info.provider.listener.a_2?)
            27 -> com.mbridge.msdk.config.component.info.provider.subprovider.e_2.a(
                target as com.mbridge.msdk.config.component.info.provider.subprovider.e_2?,
                arguments as Context?)
            // After this case, any unmatched method value, such as 29 or -1, reaches the final
            // else, which expects an array of Bitmap in target and an ImageView in arguments.
            28 -> WeiCpt.g(target as WeiCpt?, arguments as com.mbridge.msdk.config.component.wei.model.a_2?)
            else -> com.mbridge.msdk.config.dynamic.utils.image.b_2.b(target as Array<Bitmap>?, arguments as ImageView?)
        }
    }
}
