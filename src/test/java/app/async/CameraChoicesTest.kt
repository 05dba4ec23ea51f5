/*
 * Checks the capture constants and comparators: AreaComparator ordering, the timeout values,
 * TorchMode value equality, enum order and the default priority. It also checks that the video
 * usage counter resets.
 */
package app.async

import android.util.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraChoicesTest {
    @Test
    fun choosesSizesByAreaWithTheCaptureDefaultsAndModes() {
        // 50000 by 50000 is 2.5 billion and 60000 by 40000 is 2.4 billion, both above
        // Int.MAX_VALUE. The comparison must therefore use wider arithmetic to put wide before
        // huge.
        val huge = Size(50000, 50000)
        val wide = Size(60000, 40000)
        val sizes = listOf(huge, Defaults.DEFAULT_SIZE, wide, Size(480, 640))
        @Suppress("UNCHECKED_CAST")
        val sorted = sizes.sortedWith(AreaComparator() as Comparator<Size>)
        // Areas beyond Int range still order correctly; equal areas keep their order.
        assertEquals(listOf(Defaults.DEFAULT_SIZE, Size(480, 640), wide, huge), sorted)
        assertEquals(5_000_000_000L, Timeouts.FIVE_SECOND_NANOS)
        // The default timeout is the one-second value.
        assertEquals(Timeouts.ONE_SECOND_NANOS, Timeouts.DEFAULT_TIMEOUT_NANOS)
        assertEquals(TorchMode(1), TorchMode(1))
        assertEquals(TorchMode(1).hashCode(), TorchMode(1).hashCode())
        assertNotEquals(TorchMode(1), TorchMode(2))
        // SESSION_CONFIG is the first enum entry.
        assertEquals(SessionMode.SESSION_CONFIG, SessionMode.getEntries().first())
        assertEquals(listOf("PRE_CAPTURE", "MAIN_CAPTURE", "POST_CAPTURE"), CaptureStage.values().map { it.name })
        assertEquals(app.core.OptionPriority.OPTIONAL, CaptureDefaults.DEFAULT_PRIORITY)
    }

    @Test
    fun videoUsageResetClearsTheCount() {
        val resetter = VideoUsageResetter()
        resetter.videoUsage.value = 3
        // reset sets the count back to 0, whatever it held.
        resetter.reset()
        assertEquals(0, resetter.videoUsage.value)
    }
}
