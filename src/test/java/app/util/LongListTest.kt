/*
 * Tests LongList: the two-argument constructor's mode chooses whether duplicates are kept, and the
 * one-argument form still grows from any starting capacity.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LongListTest {
    @Test
    fun keepsDuplicatesOrUniqueValuesByMode() {
        val plain = LongList(0, 0)
        // The 40 values cycle through 0..4, so index 39 holds 39 % 5 = 4.
        for (v in 0L until 40L) plain.add(v % 5)
        assertEquals(40, plain.size)
        assertEquals(4L, plain.get(39))
        // Removal is by value, not by index: index 4 then holds 0.
        plain.remove(4L)
        assertEquals(0L, plain.get(4))

        // Mode 2 drops the second 7, which leaves [7, 8].
        val unique = LongList(2, 0)
        unique.add(7L); unique.add(7L); unique.add(8L)
        assertEquals(2, unique.size)
        assertEquals(8L, unique.get(1))
        assertThrows(IndexOutOfBoundsException::class.java) { unique.get(2) }

        val sized = LongList(1)
        sized.addAll(longArrayOf(1, 2, 3))
        assertEquals(3L, sized.get(2))
        // A zero capacity still accepts additions.
        val empty = LongList(0)
        empty.add(9L)
        assertEquals(9L, empty.get(0))
    }
}
