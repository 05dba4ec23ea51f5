/*
 * Renders rows from two debug list adapters under Robolectric and checks their text, colour and
 * layout. Each row is a RelativeLayout whose first child holds the 1-based position and whose
 * second holds the name, placed to the right of the number. The texts helper splits a row into
 * that pair. The ad-type test writes to the shared initializedTypes set and empties it again at
 * its end, so its expectations depend on that set starting empty.
 */
package com.appodeal.ads

import android.graphics.Color
import android.widget.RelativeLayout
import android.widget.TextView
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.utils.debug.AdTypeAdapter
import com.appodeal.ads.utils.debug.ContactIdFilter
import com.appodeal.ads.utils.debug.ItemListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The xhdpi qualifier fixes the screen density, so the pixel row height asserted below stays the
 * same whatever the default test device is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class DebugListsTest {
    private val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

    private val parent = android.widget.FrameLayout(activity)

    /**
     * Assumes child 0 is the number and child 1 is the name. If the row layout changes either
     * child away from a TextView, the cast throws ClassCastException.
     */
    private fun texts(row: RelativeLayout) = (row.getChildAt(0) as TextView) to (row.getChildAt(1) as TextView)

    @Test
    fun adTypeRowsNumberEachTypeAndMarkTheUninitializedOnes() {
        // Only Banner is marked initialized. Position 0 (Interstitial) therefore gets the "(Isn't
        // Initialized)" suffix and the dimmed colour, while position 1 (Banner) shows its plain
        // name in the normal colour.
        Appodeal.initializedTypes.add(AdType.Banner.code)
        val adapter = AdTypeAdapter(activity)
        // One row for each AdType value.
        assertEquals(AdType.values().size, adapter.count)
        val row = adapter.getView(0, null, parent) as RelativeLayout
        assertEquals(96, row.layoutParams.height)
        val (number, name) = texts(row)
        assertEquals("1", number.text.toString())
        assertEquals("Interstitial (Isn't Initialized)", name.text.toString())
        assertEquals(Color.parseColor("#50000000"), name.currentTextColor)
        val (number2, name2) = texts(adapter.getView(1, null, parent) as RelativeLayout)
        assertEquals("2", number2.text.toString())
        assertEquals("Banner", name2.text.toString())
        assertEquals(Color.parseColor("#212121"), name2.currentTextColor)
        // The name's RIGHT_OF rule must point at the number view's id, so the number view needs
        // its own id for the layout to place the name beside it.
        assertEquals(number2.id, (name2.layoutParams as RelativeLayout.LayoutParams).rules[RelativeLayout.RIGHT_OF])
        Appodeal.initializedTypes.clear()
    }

    @Test
    fun itemRowsShowEachItemsNameAfterItsNumber() {
        // Two items give two rows. Row 1 shows the second item's name after the number 2.
        val adapter = ItemListAdapter(activity, arrayListOf(ContactIdFilter("first"), ContactIdFilter("second")))
        assertEquals(2, adapter.count)
        val row = adapter.getView(1, null, parent) as RelativeLayout
        assertEquals(96, row.layoutParams.height)
        val (number, name) = texts(row)
        assertEquals("2", number.text.toString())
        assertEquals("second", name.text.toString())
        assertEquals(number.id, (name.layoutParams as RelativeLayout.LayoutParams).rules[RelativeLayout.RIGHT_OF])
    }
}
