/*
 * Checks that false converts to the default value and that an Int becomes a long carrying it in
 * the upper 32 bits.
 */
package converters

import org.junit.Assert.assertEquals
import org.junit.Test
import values.LongValue

class LongValueConverterTest {
    @Test
    fun falseGivesTheDefaultAndAnIntIsDecoded() {
        assertEquals(LongValue(LongValue.DEFAULT_VALUE), LongValueConverter.invoke(false))
        assertEquals(LongValue(0xFF112233L shl 32), LongValueConverter.invoke(0xFF112233.toInt()))
    }
}
