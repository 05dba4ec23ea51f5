/*
 * Tests the accelerometer event channel of a Flutter activity hosted by Robolectric. The Dart side
 * subscribes, cancels and calls methods, and the Android side injects raw sensor readings. Each
 * test then compares the recorded event lines. JUnit builds a new instance for each test, so each
 * test gets its own activity and engine.
 */
package app.sensor

import android.hardware.Sensor
import android.os.SystemClock
import com.lanvarix.MainActivity
import com.lanvarix.dart.AndroidSide
import com.lanvarix.dart.DartSide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SensorChannelTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val dart = DartSide(controller.get().flutterEngine!!)
    private val android = AndroidSide(controller)
    private val accelerometer = "dev.fluttercommunity.plus/sensors/accelerometer"

    /**
     * Keeps only the recorded lines that contain " event ", so replies and other traffic do not
     * affect the counts.
     */
    private fun events() = dart.fromApp.filter { " event " in it }

    @Test
    fun listeningGivesEachReadingWithItsTime() {
        assertEquals(DartSide.Reply.Success(null), dart.listen(accelerometer))
        // The offset is read from the registered SensorChannel plugin so that the expected event
        // time can be rebuilt below.
        val offset = (controller.get().flutterEngine!!.plugins.get(SensorChannel::class.java) as SensorChannel).timeOffset
        android.sensorReading(Sensor.TYPE_GYROSCOPE, listOf(9, 9, 9))
        android.sensorReading(Sensor.TYPE_ACCELEROMETER, listOf(0.5, -1, 9.75))
        // Expected time in microseconds: offset plus elapsed nanoseconds divided by 1000, as a
        // Double. This relies on the Robolectric clock not moving between the reading and this
        // line.
        val micros = (offset + SystemClock.elapsedRealtimeNanos() / 1000).toDouble()
        // Integer inputs come out as doubles (-1 becomes -1.0), and the time is added as a fourth
        // element.
        assertEquals(listOf("$accelerometer event [0.5, -1.0, 9.75, $micros]"), events())

        // Changing the sampling period must not break the subscription: the next reading still
        // gives a second event.
        assertEquals(DartSide.Reply.Success(null), dart.call("dev.fluttercommunity.plus/sensors/method", "setAccelerationSamplingPeriod", 20_000))
        android.sensorReading(Sensor.TYPE_ACCELEROMETER, listOf(1, 2, 3))
        assertEquals(2, events().size)
    }

    @Test
    fun cancellingStopsTheReadings() {
        dart.listen(accelerometer)
        android.sensorReading(Sensor.TYPE_ACCELEROMETER, listOf(1, 2, 3))
        assertEquals(DartSide.Reply.Success(null), dart.cancel(accelerometer))
        // This reading arrives after the cancel, so the event count stays at one.
        android.sensorReading(Sensor.TYPE_ACCELEROMETER, listOf(4, 5, 6))
        assertEquals(1, events().size)
    }
}
