/*
 * Defers one of thirty calls as a single Runnable. The constructor stores a kind code and four
 * untyped values, and run casts them back to the types the chosen branch needs. Kinds 0 and 1
 * forward camera capture outcomes to a holder's callback, and kinds 3, 4 and 9 serve Flutter
 * method channel requests. Kind 12 reports an error through a result wrapper, and the rest pass
 * the values to other classes' methods. Nothing is checked when the runnable is built, so a kind
 * paired with values of the wrong types fails with a ClassCastException only when run executes.
 */
package app.async

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.RingtoneManager
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.h2_2
import com.applovin.impl.i2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r2_2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.x2_2
import com.applovin.sdk.AppLovinAd
import com.appodeal.ads.AdNetworkInitializationListener
import com.appodeal.ads.AdObject
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.networking.LoadingError
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.google.android.ump.FormError
import com.inmobi.media.Ha_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.vungle.ads.internal.w2_2

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.io.File
import java.util.concurrent.Executor

import kotlin.Lazy

import org.json.JSONObject

import app.core.CaptureSink
import app.interop.CaptureCallbackHolder
import channel.ResultWrapper
import contacts.plugin.ContactInserter
import contacts.plugin.UriLauncher
import ringtone.RingtonePickHandler
import tasks.TaskCallback
import tasks.TaskHost
import tasks.TaskRequest

// Runs one of several deferred actions, chosen by kind, on up to four captured values.
class ActionRunnable(@JvmField val kind: Int, @JvmField val subject: Any?, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) : Runnable {
    /**
     * No branch catches exceptions except the photo write in kind 3, so a failing cast or call
     * propagates to whichever thread or executor runs this.
     */
    override fun run() {
        // Kinds run from 0 to 28; every other value, negative ones included, takes the else
        // branch, so an unknown kind is handled as the last case and fails on its first cast
        // unless the values happen to fit.
        when (kind) {
            // Casting subject to CaptureSink before CaptureCallbackHolder means it must be both; a
            // value that is only a holder fails at the first cast.
            0 -> (subject as CaptureSink as CaptureCallbackHolder).callback.onCaptureCompleted(first as CameraCaptureSession, second as CaptureRequest, third as TotalCaptureResult)
            // Same layout as kind 0, except that third must be a CaptureFailure where kind 0
            // expects a TotalCaptureResult.
            1 -> (subject as CaptureSink as CaptureCallbackHolder).callback.onCaptureFailed(first as CameraCaptureSession, second as CaptureRequest, third as CaptureFailure)
            2 -> w2_2.a(subject as w2_2, first as Context, second as String, third as Lazy<*>)
            // A failed photo write is swallowed and its outcome is discarded, so the reply always
            // runs and the Flutter result is always answered.
            3 -> { val inserter = subject as ContactInserter; val result = first as MethodChannel.Result; val key = second as String; val bytes = third as ByteArray?; runCatching { inserter.writePhoto(key, bytes) }; inserter.replyResult(result, key) }
            // A null uri still builds the view intent with no data; the reply is reached only if
            // startActivity returns without throwing.
            4 -> { val activity = subject as Activity; val uri = first as Uri?; val launcher = second as UriLauncher; val result = third as MethodChannel.Result; activity.startActivity(Intent(Intent.ACTION_VIEW, uri)); launcher.replyResult(result, null) }
            5 -> com.vungle.ads.internal.load.c_2.a(subject as com.vungle.ads.internal.downloader.k_2, first as com.vungle.ads.internal.load.g_2, second as com.vungle.ads.internal.load.c_2, third as com.vungle.ads.internal.downloader.b_2)
            6 -> com.vungle.ads.internal.load.c_2.a(subject as File, first as com.vungle.ads.internal.load.c_2, second as com.vungle.ads.internal.downloader.k_2, third as com.vungle.ads.internal.load.g_2)
            // Submit receives the request, executor and callback in the order they were captured,
            // and any value it returns is dropped.
            7 -> (subject as TaskHost).submit(first as TaskRequest, second as Executor, third as TaskCallback)
            8 -> Ha_2.a(subject as Ha_2, first as String, second as String, third as String)
            // The type string is lowercased before matching, so "Alarm" and "ALARM" both select
            // TYPE_ALARM, while null or any other word selects TYPE_ALL. The existingUri argument
            // is parsed only when present; otherwise that extra is null. No reply is sent here,
            // because the pick comes back to the activity's result callback under
            // handler.requestCode.
            9 -> { val activity = subject as Activity; val handler = first as RingtonePickHandler; val type = second as String?; val call = third as MethodCall; activity.startActivityForResult(Intent("android.intent.action.RINGTONE_PICKER").apply { putExtra("android.intent.extra.ringtone.TYPE", when (type?.lowercase()) { "ringtone" -> RingtoneManager.TYPE_RINGTONE; "notification" -> RingtoneManager.TYPE_NOTIFICATION; "alarm" -> RingtoneManager.TYPE_ALARM; else -> RingtoneManager.TYPE_ALL }); putExtra("android.intent.extra.ringtone.EXISTING_URI", call.argument<String>("existingUri")?.let(Uri::parse)); putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true); putExtra("android.intent.extra.ringtone.SHOW_SILENT", true) }, handler.requestCode) }
            10 -> InMobiSdk.a(subject as Context, first as SdkInitializationListener, second as String, third as JSONObject)
            11 -> ViewOnClickListener.a(subject as JSONObject, first as String, second as ViewOnClickListener, third as String)
            // The error code must be a String and the message may be null; third is passed as the
            // details without a cast, so any object or null is accepted there.
            12 -> (subject as ResultWrapper).delegate.error(first as String, second as String?, third)
            13 -> com.applovin.impl.g1_2.c(subject as com.applovin.impl.g1_2, first as AppLovinNativeAdImpl, second as Activity, third as Uri)
            14 -> com.applovin.impl.g1_2.d(subject as com.applovin.impl.g1_2, first as com.applovin.impl.adview.a_2, second as Activity, third as Uri)
            15 -> i2_2.a(subject as i2_2, first as String, second as h2_2, third as JSONObject)
            16 -> com.applovin.impl.j_2.a(subject as com.applovin.impl.j_2, first as com.applovin.impl.j_2.b_2, second as String, third as String)
            17 -> MaxFullscreenAdImpl.r(subject as MaxFullscreenAdImpl, first as Activity, second as Context, third as com.applovin.impl.i_2<*>)
            18 -> MaxFullscreenAdImpl.m(subject as MaxFullscreenAdImpl, first as String, second as String, third as Activity)
            // The helper takes its arguments in a different order from the captured fields: second
            // and third come first, then subject and the form error.
            19 -> { val cmp = subject as com.applovin.impl.privacy.cmp.a_2; val error = first as FormError; com.applovin.impl.privacy.cmp.a_2.f(second as com.applovin.impl.m0_2, third as com.applovin.impl.privacy.cmp.a_2.a_3, cmp, error) }
            // This call is also reordered: the view group captured in first is passed last, after
            // the activity and the observer.
            20 -> { val presenter = subject as r2_2; val group = first as ViewGroup; r2_2.c(presenter, second as Activity, third as AppLovinFullscreenAdViewObserver, group) }
            21 -> com.applovin.impl.s1_2.e(subject as com.applovin.impl.s1_2, first as String, second as String, third as Throwable)
            22 -> EventServiceImpl.b(subject as EventServiceImpl, first as String, second as Map<*, *>, third as Map<*, *>)
            23 -> com.applovin.impl.sdk.d_2.b(subject as com.applovin.impl.sdk.d_2, first as File, second as com.applovin.impl.sdk.d_2.c_2, third as com.applovin.impl.sdk.d_2.a_2)
            24 -> ImageViewUtils.b(subject as String, first as com.applovin.impl.sdk.l_2, second as ImageView, third as Uri)
            25 -> x2_2.q(subject as AppLovinAdViewEventListener, first as AppLovinAd, second as AppLovinAdView, third as AppLovinAdViewDisplayErrorCode)
            26 -> com.appodeal.ads.C0_2.a(subject as ContextProvider, first as com.appodeal.ads.u_2, second as com.appodeal.ads.D_2, third as AdNetworkInitializationListener)
            27 -> com.appodeal.ads.E_2.a(subject as com.appodeal.ads.E_2, first as com.appodeal.ads.u_2, second as AdObject, third as LoadingError)
            // Kind 28 and the else branch use the same value layout: a wrapper, a Runnable, a
            // product type and a list. They differ only in the wrapper class and the method
            // called.
            28 -> InAppPurchaseBillingClientWrapperV2V4.c(subject as InAppPurchaseBillingClientWrapperV2V4, first as Runnable, second as InAppPurchaseUtils.IAPProductType, third as List<*>)
            else -> InAppPurchaseBillingClientWrapperV5V7.b(subject as InAppPurchaseBillingClientWrapperV5V7, first as Runnable, second as InAppPurchaseUtils.IAPProductType, third as List<*>)
        }
    }
}
