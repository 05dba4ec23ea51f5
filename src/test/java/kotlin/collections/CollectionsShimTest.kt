/*
 * Checks the expected results of i and m on small lists: a size of 3, and "?,?,?" when each
 * element goes through a transform that returns "?".
 */
package kotlin.collections

import org.junit.Assert.assertEquals
import org.junit.Test

class CollectionsShimTest {
    @Test
    fun sizesAndJoinsAsTheirCallersUseThem() {
        assertEquals(3, i(listOf(1, 2, 3)))
        assertEquals("?,?,?", m(listOf("1", "2", "3"), ",", null, null, 0, { "?" }, 30))
    }
}
