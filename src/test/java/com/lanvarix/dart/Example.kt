package com.lanvarix.dart

import android.hardware.camera2.CameraCharacteristics
import android.location.Address
import android.location.Geocoder
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebMessage
import android.webkit.WebView
import app.device.MessageCodecs
import android.provider.ContactsContract
import com.android.providers.contacts.ContactsProvider2
import app.geocoding.GeocodingPlugin
import com.lanvarix.MainActivity
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.CustomMessageCodec
import java.io.File
import java.util.Locale
import java.util.concurrent.CompletableFuture

/**
 * The start: runs MainActivity and plays Dart's part with the lines of the file named by -Dinput.
 * A line is `<channel> <method> [JSON arguments]`, `listen <channel> [JSON arguments]`, `cancel <channel>`,
 * `message <channel> [JSON value]`, `pigeon <channel> [JSON value]`, `wait <ms>`, `webview <id> <url>`,
 * `script <id> [JSON result]`, `page <id> <text>` or `network [transports]`; blank lines and lines starting with # are skipped.
 * What Android delivers: `push {data}`, `broadcast <action> {extras}`, `intent <action or -> {extras}` (a new
 * launch intent to MainActivity), `press <button title>` and `notifications`; after each the notifications on show
 * are printed. `sensor <Sensor.TYPE_*> [values]` is a reading of that sensor. `allow` or `deny` answers the permission
 * dialog on show, and `screen <result code> [URI]` the screen that the app started for a result.
 * A run that names a picture for the camera with -Dcamera.frames has one back camera. The microphone plays a
 * 440 Hz tone at half scale.
 * `geocoder <identifier> [JSON addresses]` sets what the platform geocoder that Dart created answers.
 */
@RunWith(AppRunner::class)
class Example {
    private companion object {
        const val CLARITY = "dev.flutter.pigeon.clarity_flutter."
        val TRANSPORTS = mapOf("cellular" to NetworkCapabilities.TRANSPORT_CELLULAR, "wifi" to NetworkCapabilities.TRANSPORT_WIFI,
            "ethernet" to NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    @Test
    fun run() {
        val input = System.getProperty("input") ?: error("give the input file with -Dinput=FILE")
        Robolectric.setupContentProvider(ContactsProvider2::class.java, ContactsContract.AUTHORITY)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val dart = DartSide(activity.flutterEngine!!)
        val android = AndroidSide(controller)
        Microphone.tone(amplitude = 0.5)
        if (System.getProperty("camera.frames") != null) {
            val back = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            shadowOf(activity.getSystemService(CameraManager::class.java)).addCamera("0", back)
        }
        // A normal permission, which Android grants at install: the advertising id may be read.
        shadowOf(activity.application).grantPermissions("com.google.android.gms.permission.AD_ID")
        dart.onFromApp = { println("<- $it") }
        val waitingOnUser = mutableListOf<CompletableFuture<String>>()
        /** The reply, once it comes or [waits] holds; else "reply pending", and the reply prints after [label] when it comes. */
        fun awaitOrLater(reply: CompletableFuture<String>, timeoutMs: Long, label: String, waits: () -> Boolean = { false }): String {
            dart.idleUntil(timeoutMs) { reply.isDone || waits() }
            return reply.getNow("reply pending").also { if (!reply.isDone) reply.thenAccept { println("$label $it") } }
        }
        for (raw in File(input).readLines()) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            val parts = line.split(Regex("\\s+"), limit = 3)
            val arguments by lazy { DartSide.fromJson(parts.getOrNull(2)) }
            println(
                when (parts[0]) {
                    "listen" -> dart.listen(parts[1], arguments, if (parts[1].startsWith(CLARITY)) MessageCodecs.CODEC else StandardMethodCodec.INSTANCE)
                    "cancel" -> dart.cancel(parts[1], arguments)
                    "message" -> "reply: " + DartSide.show(dart.message(parts[1], arguments))
                    "pigeon" -> {
                        // A reply that waits on the page comes later, printed when it arrives.
                        val reply = CompletableFuture<String>()
                        dart.send(parts[1], arguments, DartSide.PigeonCodec(
                            if (parts[1].startsWith(DartSide.GEOCODING)) DartSide.GeocodingCodec else CustomMessageCodec(1))) { reply.complete("reply: " + DartSide.show(it)) }
                        awaitOrLater(reply, 2_000, parts[1])
                    }
                    "geocoder" -> {
                        // The platform geocoder that Dart created under this identifier answers these addresses.
                        val plugin = activity.flutterEngine!!.plugins.get(GeocodingPlugin::class.java) as GeocodingPlugin
                        val addresses = (arguments as List<*>).map { fields ->
                            Address(Locale.US).apply {
                                for ((key, value) in fields as Map<*, *>) {
                                    if (key == "addressLines") (value as List<*>).forEachIndexed { i, line -> setAddressLine(i, line as String) }
                                    else Address::class.java.methods.first { it.name == "set" + (key as String).replaceFirstChar(Char::uppercase) }.invoke(this, value)
                                }
                            }
                        }
                        shadowOf(plugin.api!!.instances.getInstance(parts[1].toLong()) as Geocoder).setFromLocation(addresses)
                        "geocoder ${parts[1]} answers ${addresses.size} addresses"
                    }
                    "wait" -> {
                        dart.idleUntil(parts[1].toLong()) { false }
                        "waited ${parts[1]} ms"
                    }
                    "network" -> {
                        // The active network now has these transports; the connectivity manager tells its callbacks.
                        val manager = activity.getSystemService(ConnectivityManager::class.java)!!
                        val capabilities = ShadowNetworkCapabilities.newInstance()
                        parts.drop(1).forEach { shadowOf(capabilities).addTransportType(TRANSPORTS.getValue(it)) }
                        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
                        dart.idleUntil(200) { false }
                        "network: ${parts.drop(1)}"
                    }
                    "webview" -> WebView(activity).let { view ->
                        activity.addContentView(view, ViewGroup.LayoutParams(100, 100))
                        view.loadUrl(parts[2])
                        activity.flutterEngine!!.platformViewsController.addPlatformView(parts[1].toInt(), view)
                        "web view ${parts[1]} shows ${parts[2]}"
                    }
                    "script", "page" -> {
                        val view = activity.flutterEngine!!.platformViewsController.getPlatformViewById(parts[1].toInt()) as WebView
                        // The page answers the last script it was given, or sends a message over the port it was handed.
                        if (parts[0] == "script") shadowOf(view).lastEvaluatedJavascriptCallback.onReceiveValue(parts.getOrNull(2))
                        else shadowOf(view).createdPorts.last()[1].postMessage(WebMessage(parts[2]))
                        dart.idleUntil(200) { false }
                        "page ${parts[1]}: ${parts[0]} delivered"
                    }
                    "sensor" -> {
                        @Suppress("UNCHECKED_CAST")
                        android.sensorReading(parts[1].toInt(), arguments as List<Number>)
                        "sensor ${parts[1]} read"
                    }
                    "push", "broadcast", "intent", "press", "notifications" -> {
                        @Suppress("UNCHECKED_CAST")
                        fun map(text: String?) = (DartSide.fromJson(text) ?: emptyMap<String, Any?>()) as Map<String, Any?>
                        when (parts[0]) {
                            "push" -> android.push(map(line.substringAfter(' ')))
                            "broadcast" -> android.broadcast(parts[1], map(parts.getOrNull(2)))
                            "intent" -> android.launch(parts[1], map(parts.getOrNull(2)))
                            "press" -> line.substringAfter(' ').let { if (!android.press(it)) println("no button $it on show") }
                            else -> android.settle()
                        }
                        android.shown().ifEmpty { listOf("no notification") }.joinToString("\n")
                    }
                    "allow", "deny", "screen" -> {
                        if (parts[0] == "screen") android.answerScreen(parts[1].toInt(), parts.getOrNull(2)?.let(Uri::parse))
                        else android.answerPermissions(parts[0] == "allow")
                        // The replies that waited on the user print before this line's own.
                        dart.idleUntil(10_000) { waitingOnUser.all { it.isDone } }
                        if (parts[0] == "screen") "screen answered ${parts[1]}" else "permission dialog: ${parts[0]}"
                    }
                    else -> {
                        // A reply that waits on the user (a permission dialog or a screen) comes later, printed when it arrives.
                        val reply = CompletableFuture<String>()
                        dart.begin(parts[0], parts.getOrElse(1) { "" }, arguments) { reply.complete(it.toString()) }
                        awaitOrLater(reply, 10_000, "${parts[0]} ${parts[1]}") { android.waitsOnUser() }.also { waitingOnUser += reply }
                    }
                },
            )
        }
    }
}
