/*
 * Exercises top-level helpers in kotlin.collections and kotlin.io with small literal inputs:
 * joining and sorting arrays, reading and sorting maps, and writing, copying, reading and deleting
 * files in a temporary directory. Each result is compared with a literal value, so any change in
 * separator, brackets, truncation or ordering fails an equality.
 */
package kotlin

import java.io.File
import java.nio.file.Files
import kotlin.collections.D
import kotlin.collections.E
import kotlin.collections.G
import kotlin.collections.y
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import sorting.SortedMapKeyComparator

class ShimsTest {
    @Test
    fun arraysShimJoinsAndSorts() {
        // Bits 1, 2, 4, 8 and 32: default separator, prefix, postfix, no limit, no transform.
        assertEquals("a, b", D(arrayOf("a", "b"), null, null, null, null, 1 or 2 or 4 or 8 or 32))
        // Only bits 8 and 32 are set, so the explicit "|", "<" and ">" are used and the result is
        // "<a|b>".
        assertEquals("<a|b>", D(arrayOf("a", "b"), "|", "<", ">", null, 8 or 32))
        // Three bytes with a leading argument of 2 are expected to give "[1;2;...]": two elements
        // are kept and "..." is placed inside the brackets.
        assertEquals("[1;2;...]", y(2, 0, ";", byteArrayOf(1, 2, 3)))
        assertEquals("[1,2,3]", E(shortArrayOf(1, 2, 3)))
        assertEquals(listOf(1, 2, 3), G(arrayOf(3, 1, 2), naturalOrder()))
    }

    @Test
    fun mapsShimReadsAndSortsMaps() {
        assertNull(kotlin.collections.a("x", mapOf("x" to null)))
        // A key mapped to null gives null, but a missing key throws NoSuchElementException, so
        // absence and a null value are told apart.
        assertThrows(NoSuchElementException::class.java) { kotlin.collections.a("y", mapOf("x" to 1)) }
        // The comparator reverses string order, so the keys come back as "b" then "a".
        val reversed = kotlin.collections.b(SortedMapKeyComparator<String> { x, y -> y.compareTo(x) }, "a" to 1, "b" to 2)
        assertEquals(listOf("b", "a"), reversed.keys.toList())
        assertEquals(listOf("a", "b"), kotlin.collections.c(linkedMapOf("b" to 2, "a" to 1)).keys.toList())
        // "A" and "a" are equal under the case-insensitive comparator. The expected map keeps the
        // first key "A" with the later value 2.
        assertEquals(mapOf("A" to 2), kotlin.collections.d(linkedMapOf("A" to 1, "a" to 2), String.CASE_INSENSITIVE_ORDER))
    }

    @Test
    fun filesShimWritesCopiesReadsAndDeletes() {
        val dir = Files.createTempDirectory("shim").toFile()
        val source = File(dir, "source.txt")
        val target = File(dir, "target.txt")
        kotlin.io.f(source, "hello")
        target.writeText("old")
        // The target already holds "old", so reading "hello" afterwards shows that the copy
        // overwrites an existing file.
        kotlin.io.c(source, target)
        assertEquals("hello", kotlin.io.e(target))
        // The directory still holds two files at this point, yet it must be gone afterwards.
        kotlin.io.d(dir)
        assertFalse(dir.exists())
    }
}
