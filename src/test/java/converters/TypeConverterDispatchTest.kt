/*
 * Tests TypeConverterDispatch, whose integer picks a converter. Selectors 0 and 1 rebuild records
 * from saved lists by position, and 5 tells whether a data row has the name mimetype.
 */
package converters

import android.content.ContentValues
import org.junit.Assert.assertEquals
import org.junit.Test
import records.DeviceRecord
import records.HeaderRecord
import records.MetaRecord
import records.SessionRecord

class TypeConverterDispatchTest {
    @Test
    fun savedListsRestoreIntoRecords() {
        val order = TypeConverterDispatch(0).invoke(listOf(HeaderRecord("h"), MetaRecord("m"), "u", "t",
            listOf(true, DetailsPayload()), false, 7, DeviceRecord("d"), listOf(SessionRecord("s"), true))) as OrderRecord
        // Nested lists fill nested objects: the pair at position 4 sets details.completed, and the
        // final pair sets the state's value and enabled flag.
        assertEquals(listOf("h", "m", "u", "t", true, null, 7, "d", "s", true), with(order) {
            listOf(headerId, metaCode, unitPrice, time.value, details.completed, item, eventAction, deviceName, state.value, state.enabled)
        })
        val product = TypeConverterDispatch(1).invoke(listOf(false, "u1", null, null, null, "x", "l", "u2",
            false, null, false, 0x11223344, null, "w")) as ProductRecord
        // The Int 0x11223344 comes back shifted into the upper 32 bits, the same way the long
        // value converter treats an Int.
        assertEquals(listOf(16L, "u1", null, "l", "u2", 0x11223344L shl 32, "w", 49184), with(product) {
            listOf(leadingValue, leadingUnit, unused, label, trailingUnit, trailingValue, wrapper.value, defaultsMask)
        })
    }

    @Test
    fun onlyTheNameRowMatches() {
        val row = ContentValues().apply { put("mimetype", "vnd.android.cursor.item/name") }
        assertEquals(true, TypeConverterDispatch(5).invoke(row))
        row.put("mimetype", "vnd.android.cursor.item/phone_v2")
        assertEquals(false, TypeConverterDispatch(5).invoke(row))
    }
}
