/*
 * Exercises the scanner plugin over its method channel and two event channels. It covers decoding
 * barcodes from picture files, starting and stopping the camera, streaming barcodes found in
 * camera frames, and reporting device orientation. picture() draws a ZXing barcode into a PNG with
 * a white border, and addCamera registers fake cameras with the CameraManager shadow. The
 * camera.frames system property points at the picture that "start" uses as frame input, and its
 * 340×240 size comes back as the texture size. The After hook clears that property so frames do
 * not leak into the next test.
 */
package com.lanvarix

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.Surface
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.lanvarix.dart.DartSide
import com.lanvarix.dart.DartSide.Reply
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowLooper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ScannerPluginTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = DartSide(activity.flutterEngine!!)
    private val methods = "app.scanner/methods"

    @After
    fun clearFrames() {
        System.clearProperty("camera.frames")
    }

    /** Writes a picture holding [text] as a barcode of [format] (or a blank picture for null) with a quiet border. */
    private fun picture(format: BarcodeFormat?, text: String = ""): String {
        // The code is encoded at 300×200 and drawn at offset 20. That leaves a 20-pixel white
        // margin on every side of the 340×240 image, the quiet zone a decoder needs around the
        // code.
        val matrix = format?.let { MultiFormatWriter().encode(text, it, 300, 200) }
        val image = BufferedImage(340, 240, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 340) for (y in 0 until 240) {
            // Pixels outside the code area stay white, and so does every pixel when format is
            // null.
            val black = matrix != null && x in 20 until 320 && y in 20 until 220 && matrix.get(x - 20, y - 20)
            image.setRGB(x, y, if (black) 0 else 0xFFFFFF)
        }
        // Returns the file path, which analyzeImage takes as its bare argument.
        return File.createTempFile("code", ".png").also { ImageIO.write(image, "png", it) }.path
    }

    private fun addCamera(facing: Int, flash: Boolean) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        // The facing, a 90° sensor and the flash availability are what "start" reports back as
        // cameraDirection, sensorOrientation and torch state.
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash)
        val cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
        // The camera id is the facing constant written as a string.
        shadowOf(cameras).addCamera("$facing", characteristics)
    }

    @Suppress("UNCHECKED_CAST")
    private fun barcodes(reply: Reply): List<Map<String, Any?>> {
        // A reply that is not a success fails here with ClassCastException instead of an assertion
        // message.
        val value = (reply as Reply.Success).value as Map<String, Any?>
        assertEquals("barcode", value["name"])
        return value["data"] as List<Map<String, Any?>>
    }

    @Test
    fun analyzesAPictureFile() {
        // QR and Code 128 decode to their text, with the format codes 256 and 1 that the plugin
        // answers. A blank picture gives an empty list rather than an error.
        val qr = barcodes(dart.call(methods, "analyzeImage", picture(BarcodeFormat.QR_CODE, "https://example.org/q")))
        assertEquals(listOf("https://example.org/q"), qr.map { it["rawValue"] })
        assertEquals(256, qr[0]["format"])
        val oneD = barcodes(dart.call(methods, "analyzeImage", picture(BarcodeFormat.CODE_128, "LANV-42")))
        assertEquals(listOf("LANV-42" to 1), oneD.map { it["rawValue"] to it["format"] })
        assertEquals(emptyList<Any>(), barcodes(dart.call(methods, "analyzeImage", picture(null))))
        // The error code for a missing file is the exception's class name.
        val missing = dart.call(methods, "analyzeImage", "/no/such/picture.png") as Reply.Error
        assertEquals("java.io.FileNotFoundException", missing.code)
    }

    @Test
    fun startAnswersTheTextureInfoAndEachStartError() {
        // With no camera registered, "start" fails with the no-camera code.
        assertEquals("MOBILE_SCANNER_NO_CAMERA_ERROR", (dart.call(methods, "start") as Reply.Error).code)
        addCamera(CameraCharacteristics.LENS_FACING_FRONT, flash = false)
        addCamera(CameraCharacteristics.LENS_FACING_BACK, flash = true)
        // With cameras present but no camera.frames picture set, "start" fails with the camera
        // error.
        assertEquals("MOBILE_SCANNER_CAMERA_ERROR", (dart.call(methods, "start") as Reply.Error).code)
        System.setProperty("camera.frames", picture(null))
        // A facing given as the string "back" yields the generic error. The integer 0 below
        // selects the front camera.
        assertEquals("MOBILE_SCANNER_GENERIC_ERROR", (dart.call(methods, "start", mapOf("facing" to "back")) as Reply.Error).code)
        val info = (dart.call(methods, "start", mapOf("facing" to 0)) as Reply.Success).value as Map<*, *>
        // The size is taken from the frame picture, 340 by 240, and reported as doubles.
        assertEquals(mapOf("width" to 340.0, "height" to 240.0), info["size"])
        assertEquals("portrait", info["naturalDeviceOrientation"])
        // For the front camera: sensor 90, torch -1 for this flashless camera (the back camera
        // with flash reports 0 below), two cameras, direction 0.
        assertEquals(listOf(90, -1, 2, 0), listOf("sensorOrientation", "currentTorchState", "numberOfCameras", "cameraDirection").map { info[it] })
        // A second "start" while the camera runs is refused; "stop" has to come first.
        assertEquals("MOBILE_SCANNER_ALREADY_STARTED_ERROR", (dart.call(methods, "start") as Reply.Error).code)
        dart.call(methods, "stop")
        // "start" without arguments picks the back camera, which reports direction 1 and torch 0.
        val back = (dart.call(methods, "start") as Reply.Success).value as Map<*, *>
        assertEquals(listOf(0, 1), listOf("currentTorchState", "cameraDirection").map { back[it] })
        dart.call(methods, "stop")
    }

    @Test
    fun scansTheCameraFramesUntilStopped() {
        addCamera(CameraCharacteristics.LENS_FACING_BACK, flash = false)
        System.setProperty("camera.frames", picture(BarcodeFormat.QR_CODE, "frame code"))
        dart.listen("app.scanner/barcodes")
        assertTrue(dart.call(methods, "start") is Reply.Success)
        // Frames come from the QR picture, so an event with its text arrives on the barcodes
        // stream.
        val event = dart.awaitFromApp { it.startsWith("app.scanner/barcodes event") }
        assertTrue(event, event.contains("name=barcode") && event.contains("rawValue=frame code"))
        dart.call(methods, "stop")
        ShadowLooper.idleMainLooper()
        // After "stop" and a pass that drains queued posts, waiting 300 ms must add no events,
        // which shows that frame scanning has stopped.
        val count = dart.fromApp.size
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(count, dart.fromApp.size)
        // The camera can start again after "stop".
        assertTrue(dart.call(methods, "start") is Reply.Success)
        dart.call(methods, "stop")
    }

    @Test
    fun sendsTheOrientationAndItsChanges() {
        dart.listen("app.scanner/orientation")
        // Listening sends the current orientation straight away, portraitUp under the default
        // qualifiers.
        dart.awaitFromApp { it == "app.scanner/orientation event portraitUp" }
        RuntimeEnvironment.setQualifiers("+land")
        // Both the configuration and the display rotation change. With ROTATION_90 the expected
        // event is landscapeLeft.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90)
        dart.awaitFromApp { it == "app.scanner/orientation event landscapeLeft" }
        // Another 600 ms must bring no repeat event, leaving exactly two orientation events in
        // total.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(2, dart.sentWith("app.scanner/orientation").size)
    }
}
