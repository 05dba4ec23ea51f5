package com.lanvarix.dart

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.lanvarix.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start: runs MainActivity and plays Dart's part with the lines of the file named by -Dinput.
 * A line is `<channel> <method> [JSON arguments]`, `listen <channel> [JSON arguments]`, `cancel <channel>` or
 * `message <channel> [JSON value]` or `wait <ms>`; blank lines and lines starting with # are skipped.
 * A run that names a picture for the camera with -Dcamera.frames has one back camera.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val input = System.getProperty("input") ?: error("give the input file with -Dinput=FILE")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = DartSide(activity.flutterEngine!!)
        if (System.getProperty("camera.frames") != null) {
            val back = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            shadowOf(activity.getSystemService(CameraManager::class.java)).addCamera("0", back)
        }
        dart.onFromApp = { println("<- $it") }
        for (raw in File(input).readLines()) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            val parts = line.split(Regex("\\s+"), limit = 3)
            val arguments = DartSide.fromJson(parts.getOrNull(2))
            println(
                when (parts[0]) {
                    "listen" -> dart.listen(parts[1], arguments)
                    "cancel" -> dart.cancel(parts[1], arguments)
                    "message" -> "reply: " + DartSide.show(dart.message(parts[1], arguments))
                    "wait" -> {
                        val end = System.currentTimeMillis() + parts[1].toLong()
                        while (System.currentTimeMillis() < end) {
                            ShadowLooper.idleMainLooper()
                            Thread.sleep(10)
                        }
                        "waited ${parts[1]} ms"
                    }
                    else -> dart.call(parts[0], parts.getOrElse(1) { "" }, arguments)
                },
            )
        }
    }
}
