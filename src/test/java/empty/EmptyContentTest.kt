/*
 * Checks that empty content has size zero and that any two instances are equal with equal hash
 * codes.
 */
package empty

import org.junit.Assert.assertEquals
import org.junit.Test

class EmptyContentTest {
    @Test
    fun hasSizeZeroAndAllInstancesAreEqual() {
        assertEquals(0L, EmptyContent.instance.size)
        val other = EmptyContent()
        assertEquals(EmptyContent.instance, other)
        assertEquals(EmptyContent.instance.hashCode(), other.hashCode())
    }
}
