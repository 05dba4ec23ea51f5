/*
 * Drives the app's web and device bridge through the Flutter engine of a Robolectric-built
 * activity. It sends coded messages on the bridge's channels and reads what comes back as answers
 * or streamed events. Shadows steer each answer: device memory, permissions, network capabilities
 * and WebView script results. A WebView session takes several round trips: a script is evaluated,
 * its callback is answered by hand, and the main looper is idled before the reply is read. The
 * last test destroys the activity and checks that every handler and the network callback are gone.
 */
package app.clarity

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.ViewGroup
import android.webkit.WebMessage
import android.webkit.WebSettings
import android.webkit.WebView
import app.device.AppInfoData
import app.device.DeviceInfoData
import app.device.MessageCodecs
import app.device.NetworkType
import app.device.SessionState
import app.device.TrackedWebViewState
import app.device.WebApiSetup
import com.lanvarix.MainActivity
import com.lanvarix.dart.DartSide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.CustomMessageCodec
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class ClarityPluginTest {
    /**
     * setup() takes the activity through create, start and resume. The controller is kept so the
     * detach test can pause, stop and destroy the same activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val dart = DartSide(activity.flutterEngine!!)
    /**
     * Every channel call in this class is encoded and decoded with this codec.
     */
    private val codec = DartSide.PigeonCodec(CustomMessageCodec(1))
    private val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!

    /**
     * Runs after each test so advertising properties set by one test never reach the next.
     */
    @After
    fun clearAdvertisingId() {
        System.clearProperty("advertising.id")
        System.clearProperty("advertising.limitTracking")
    }

    /**
     * The channel name is appended to PREFIX. The reply is whatever the handler answers; the
     * detach test reads null once the handlers are gone.
     */
    private fun pigeon(channel: String, value: Any? = null) = dart.message(PREFIX + channel, value, codec)

    /** Sends without waiting: the answer of a call that waits on the page. */
    private fun pigeonLater(channel: String, value: Any?) = AtomicReference<Any?>().also { answer ->
        dart.send(PREFIX + channel, value, codec) { answer.set(it) }
        // Idling the main looper runs the work queued so far. The reference stays empty while the
        // page's script callback has not been answered.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Each capability object carries only the given transport, and that transport decides the
     * network type reported.
     */
    private fun capabilities(transport: Int) = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }

    private fun events(channel: String) = dart.sentWith("$PREFIX$channel event")

    @Test
    fun deviceHostApiAnswersDeviceAndPackageInfo() {
        // 8 shl 30 is 8,589,934,592 bytes. The expected 8192 is that figure divided by 2^20, so
        // total memory is answered in megabytes.
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 8L shl 30 }
        shadowOf(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(memory)
        assertEquals(listOf(DeviceInfoData(android.os.Build.BRAND, null, 8192)), pigeon("ClarityDeviceHostApi.getDeviceInfo"))
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        assertEquals(listOf(AppInfoData("com.lanvarix", info.versionName ?: "", info.longVersionCode.toString())),
            pigeon("ClarityDeviceHostApi.getPackageInfo"))
        assertEquals(listOf(activity.cacheDir.path), pigeon("ClarityDeviceHostApi.getCacheDirectory"))
        assertEquals(listOf(WebSettings.getDefaultUserAgent(activity)), pigeon("ClarityDeviceHostApi.getUserAgent"))
    }

    @Test
    fun advertisingIdIsGivenUnlessMissingZeroOrLimited() {
        // The permission is granted first, so the null that follows is due to no id being set, not
        // to a denial.
        shadowOf(activity.application).grantPermissions("com.google.android.gms.permission.AD_ID")
        assertEquals(listOf(null), pigeon("ClarityGaidHostApi.getGaid"))
        System.setProperty("advertising.id", " 38400000-8cf0-11bd-b23e-10b96e40000d ")
        // Spaces around the property value are trimmed before it is answered.
        assertEquals(listOf("38400000-8cf0-11bd-b23e-10b96e40000d"), pigeon("ClarityGaidHostApi.getGaid"))
        System.setProperty("advertising.id", "00000000-0000-0000-0000-000000000000")
        // This value, a limit-tracking flag and a denied permission each make the answer null,
        // even with an id present.
        assertEquals(listOf(null), pigeon("ClarityGaidHostApi.getGaid"))
        System.setProperty("advertising.id", "38400000-8cf0-11bd-b23e-10b96e40000d")
        System.setProperty("advertising.limitTracking", "true")
        assertEquals(listOf(null), pigeon("ClarityGaidHostApi.getGaid"))
        System.clearProperty("advertising.limitTracking")
        shadowOf(activity.application).denyPermissions("com.google.android.gms.permission.AD_ID")
        assertEquals(listOf(null), pigeon("ClarityGaidHostApi.getGaid"))
    }

    @Test
    fun connectivityIsAnsweredAndEachChangeStreamed() {
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities(NetworkCapabilities.TRANSPORT_WIFI))
        assertEquals(listOf(listOf(NetworkType.WIFI)), pigeon("ClarityNetworkHostApi.getConnectivityStatus"))

        // Subscribing to the event channel registers the network callback, which is why single()
        // finds exactly one.
        dart.listen(PREFIX + "ClarityEvents.connectivityChanged", null, MessageCodecs.CODEC)
        val callback = shadowOf(connectivity).networkCallbacks.single()
        callback.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR))
        ShadowLooper.idleMainLooper()
        // The switch to cellular is sent at once, as one event holding MOBILE.
        assertEquals(listOf("${PREFIX}ClarityEvents.connectivityChanged event [MOBILE]"), events("ClarityEvents.connectivityChanged"))
        // A loss is sent half a second later, with what is left.
        callback.onLost(connectivity.activeNetwork!!)
        ShadowLooper.idleMainLooper()
        // Right after the loss nothing new has been sent, because the update waits for its delay.
        assertEquals(1, events("ClarityEvents.connectivityChanged").size)
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals("${PREFIX}ClarityEvents.connectivityChanged event [WIFI]", events("ClarityEvents.connectivityChanged").last())
    }

    @Test
    fun webViewBridgeAttachesInjectsAndStreamsThePage() {
        val view = WebView(activity)
        activity.addContentView(view, ViewGroup.LayoutParams(100, 100))
        view.loadUrl("https://example.com/shop")
        activity.flutterEngine!!.platformViewsController.addPlatformView(7, view)
        dart.listen(PREFIX + "ClarityEvents.webViewMessage", null, MessageCodecs.CODEC)
        dart.listen(PREFIX + "ClarityEvents.webViewError", null, MessageCodecs.CODEC)
        // This view's identity hash is the second field of each tracked-view answer and appears in
        // every forwarded message.
        val hash = System.identityHashCode(view).toLong()

        // Builds the coded injection config for startSession. Between calls, only the allowed URL
        // inside it changes.
        val config = { allowed: String -> mapOf("#140" to listOf(listOf(".secret"), listOf("body"), true, false,
            listOf(mapOf("#139" to listOf(allowed, mapOf("#132" to 2)))), emptyList<Any>())) }
        // Before the view is attached, the session answers NOT_READY.
        assertEquals(listOf(SessionState.NOT_READY), pigeon("ClarityWebApi.startSession", listOf(7, config("https://example.com"), false)))
        val rect = mapOf("#137" to listOf(0.0, 0.0, 100.0, 100.0))
        // Attaching view 7 with its rectangle answers its tracked state, and collectOpenViews then
        // lists that same state.
        assertEquals(listOf(TrackedWebViewState(7, hash)), pigeon("ClarityBridgeApi.attachView", listOf(7, rect)))
        assertEquals(listOf(listOf(TrackedWebViewState(7, hash))), pigeon("ClarityBridgeApi.collectOpenViews"))

        // A page outside the allowed URLs is not injected.
        assertEquals(listOf(SessionState.NOT_ALLOWED), pigeon("ClarityWebApi.startSession", listOf(7, config("https://other.org"), false)))

        // The probe finds no Clarity: the page is reported loading and clarity.js is injected.
        val first = pigeonLater("ClarityWebApi.startSession", listOf(7, config("https://example.com"), false))
        // The first script evaluated for a session is the status probe, and its answer picks the
        // next step.
        assertEquals(WebApiSetup.STATUS_PROBE, shadowOf(view).lastEvaluatedJavascript)
        // A probe answer of "0" makes the session answer UNDEFINED and evaluate the injected
        // bridge script.
        shadowOf(view).lastEvaluatedJavascriptCallback.onReceiveValue("0")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(SessionState.UNDEFINED), first.get())
        assertTrue(shadowOf(view).lastEvaluatedJavascript.contains("window.clarityBridge"))
        // While the injected script's callback is still unanswered, a further startSession answers
        // NOT_READY at once.
        assertEquals(listOf(SessionState.NOT_READY), pigeon("ClarityWebApi.startSession", listOf(7, config("https://example.com"), false)))
        // Once the injection reports back, the start call is evaluated. It passes 7 twice, the two
        // selector lists from the config as JSON strings escaped inside the script, and the
        // config's true flag.
        shadowOf(view).lastEvaluatedJavascriptCallback.onReceiveValue(null)
        assertEquals("window.clarityBridge && window.clarityBridge.start(7,7,\"[\\\".secret\\\"]\",\"[\\\"body\\\"]\",true)",
            shadowOf(view).lastEvaluatedJavascript)

        // The started script waits for the channel: a port is handed over and the page's messages reach Dart.
        val second = pigeonLater("ClarityWebApi.startSession", listOf(7, config("https://example.com"), false))
        // Here the probe answers a JSON-quoted "2". The next test shows that an unquoted "2" gives
        // the same WAITING_CHANNEL state.
        shadowOf(view).lastEvaluatedJavascriptCallback.onReceiveValue("\"2\"")
        assertEquals(listOf(SessionState.WAITING_CHANNEL), second.get())
        // A message posted on the second port of the created channel reaches Dart as the third
        // webViewMessage event.
        shadowOf(view).createdPorts.single()[1].postMessage(WebMessage("[1,9,7,7,\"click\"]"))
        ShadowLooper.idleMainLooper()
        val messages = events("ClarityEvents.webViewMessage")
        // The first two events carry the page URL, with trailing values 2 and then 0. The third
        // wraps the posted data together with the view id and identity hash.
        assertTrue(messages[0], messages[0].contains("data=[") && messages[0].contains("\"page-url\",\"https:\\/\\/example.com\\/shop\",2]"))
        assertTrue(messages[1], messages[1].contains("\"page-url\",\"https:\\/\\/example.com\\/shop\",0]"))
        assertTrue(messages[2], messages[2].contains("platformViewId=7, webViewIdentityHash=$hash, data=[1,9,7,7,\"click\"]"))
        assertEquals(emptyList<String>(), events("ClarityEvents.webViewError"))
    }

    @Test
    fun aPortThatCannotBeOpenedIsReportedOnTheErrorStream() {
        val view = object : WebView(activity) {
            // Throwing from channel creation drives the error path without any real failure.
            override fun createWebMessageChannel() = throw IllegalStateException("no channel")
        }
        activity.addContentView(view, ViewGroup.LayoutParams(100, 100))
        view.loadUrl("https://example.com/")
        activity.flutterEngine!!.platformViewsController.addPlatformView(3, view)
        dart.listen(PREFIX + "ClarityEvents.webViewError", null, MessageCodecs.CODEC)
        pigeon("ClarityBridgeApi.attachView", listOf(3, mapOf("#137" to listOf(0.0, 0.0, 1.0, 1.0))))
        val config = mapOf("#140" to listOf(emptyList<Any>(), emptyList<Any>(), false, false, emptyList<Any>(), emptyList<Any>()))
        val answer = pigeonLater("ClarityWebApi.startSession", listOf(3, config, true))
        // The session still answers WAITING_CHANNEL. The failure shows up only on the error
        // stream, with the failed method's name as its context.
        shadowOf(view).lastEvaluatedJavascriptCallback.onReceiveValue("2")
        assertEquals(listOf(SessionState.WAITING_CHANNEL), answer.get())
        assertEquals(listOf("${PREFIX}ClarityEvents.webViewError event " +
            "WebViewErrorEventData(context=createWebMessageChannel, message=java.lang.IllegalStateException: no channel)"),
            events("ClarityEvents.webViewError"))
    }

    @Test
    fun detachUnregistersTheChannelsAndTheNetworkCallback() {
        dart.listen(PREFIX + "ClarityEvents.connectivityChanged", null, MessageCodecs.CODEC)
        assertEquals(1, shadowOf(connectivity).networkCallbacks.size)
        // Taking the activity down must remove the network callback and every channel handler.
        controller.pause().stop().destroy()
        assertEquals(0, shadowOf(connectivity).networkCallbacks.size)
        for (channel in listOf("ClarityDeviceHostApi.getDeviceInfo", "ClarityGaidHostApi.getGaid", "ClarityNetworkHostApi.getConnectivityStatus",
                "ClarityWebApi.startSession", "ClarityBridgeApi.attachView", "ClarityBridgeApi.collectOpenViews")) {
            // The channel name is the assertion message, so a failure names the handler still
            // registered.
            assertEquals(channel, null, pigeon(channel))
        }
    }

    private companion object {
        const val PREFIX = "dev.flutter.pigeon.clarity_flutter."
    }
}
