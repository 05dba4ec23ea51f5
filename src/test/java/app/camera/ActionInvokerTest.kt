/*
 * Checks ActionInvoker, whose first argument selects the action: choosing an auto-exposure frame
 * rate range from camera properties, reading a URL path, visiting the full slots of a hashed set,
 * and locating a value in a slot store. The camera helper returns the given ranges for the target
 * fps key and null otherwise, including when no ranges are given.
 */
package app.camera

import android.hardware.camera2.CameraCharacteristics
import android.util.Range
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk
import camerainfo.CameraProperties
import hashcollections.MutableHashedSet
import media.AudioSinkListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import slotinspect.SlotOwnerHolder
import slottable.SlotStore
import slottable.SlotValueHolder
import slottable.SlotVisitorImpl

@RunWith(RobolectricTestRunner::class)
class ActionInvokerTest {
    private fun camera(vararg ranges: Range<Int>) = object : CameraProperties(null) {
        override fun get(key: CameraCharacteristics.Key<*>): Any? =
            if (key == CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES && ranges.isNotEmpty()) arrayOf(*ranges) else null
    }

    @Test
    fun picksTheThirtyFpsRangeWithTheLowestLowerBound() {
        val quirk = AeFpsRangeLegacyQuirk()
        // Of these ranges, (5, 30) is picked: its upper bound is 30 and its lower bound is the
        // smallest. With (15, 30) and (30, 30), the lower 15 wins. (10, 24) alone gives null, and
        // so does a missing key value.
        val best = ActionInvoker(0, camera(Range(15000, 30000), Range(7, 30000), Range(10, 24), Range(5, 30)), quirk).invoke()
        assertEquals(Range(5, 30), best)
        assertEquals(Range(15, 30), ActionInvoker(0, camera(Range(15, 30), Range(30, 30)), quirk).invoke())
        assertNull(ActionInvoker(0, camera(Range(10, 24)), quirk).invoke())
        assertNull(ActionInvoker(0, camera(), quirk).invoke())
    }

    @Test
    fun readsTheUrlPathAndVisitsTheFullSlotsOfASet() {
        val url = AudioSinkListener("https://host.example/a/b?q=1#f", AudioSinkListener.Scheme.https)
        // The path leaves out the query and fragment. An empty list, or a URL without a path,
        // gives an empty string.
        assertEquals("/a/b", ActionInvoker(2, arrayListOf(1), url).invoke())
        assertEquals("", ActionInvoker(2, arrayListOf<Any>(), url).invoke())
        assertEquals("", ActionInvoker(2, arrayListOf(1), AudioSinkListener("https://host.example", AudioSinkListener.Scheme.https)).invoke())

        // Slots 0 and 2 of the first word are full (top bit clear); the second word is all empty.
        val empty = 0x80L
        // Reading from the low byte: slot 0 holds 3 and slot 2 holds 5, so both are full. Slot 1
        // holds 0x80, so its element is not visited even though the array has one there.
        val word0 = (empty shl 56) or (empty shl 48) or (empty shl 40) or (empty shl 32) or (empty shl 24) or (5L shl 16) or (empty shl 8) or 3L
        val elements = arrayOfNulls<Any?>(16).also { it[0] = "a"; it[1] = "skipped"; it[2] = "b" }
        val visitor = SlotVisitorImpl()
        // Every byte of the second word is 0x80, so all eight of its slots are empty.
        ActionInvoker(7, MutableHashedSet(elements, longArrayOf(word0, -0x7f7f7f7f7f7f7f80L, 0L)), visitor).invoke()
        assertEquals(listOf("a", "b"), visitor.visited)
    }

    @Test
    fun findsTheSlotHoldingTheArgumentAndAddsTheTrace() {
        val target = Any()
        // Two groups of five fields; the fifth field is each group's first slot.
        val store = SlotStore(intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 2), arrayOf("x", "y", "z", SlotValueHolder(target)), mapOf(0 to "aux"))
        val owner = SlotOwnerHolder(SlotOwnerHolder.Owner(store, true, listOf("trace")))
        // The target gives 1, 1 and the trace. aux, stored under 0 in the map, gives 0 and the
        // trace. An unknown value gives an empty list.
        assertEquals(listOf(1, 1, "trace"), ActionInvoker(13, owner, target).invoke())
        assertEquals(listOf(0, "trace"), ActionInvoker(13, owner, "aux").invoke())
        assertEquals(emptyList<Any?>(), ActionInvoker(13, owner, Any()).invoke())
        // With the owner's flag false, the result is empty even for the target.
        assertEquals(emptyList<Any?>(), ActionInvoker(13, SlotOwnerHolder(SlotOwnerHolder.Owner(store, false, listOf("trace"))), target).invoke())
    }
}
