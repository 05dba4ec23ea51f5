/*
 * Restores a LongValue: false gives the default value, and any other input is cast to Int and
 * decoded by LongCodec.
 */
package converters

import values.LongCodec
import values.LongValue

object LongValueConverter : Function1<Any?, Any?> {
    override fun invoke(source: Any?): Any? {
        if (source == false) {
            return LongValue(LongValue.DEFAULT_VALUE)
        }
        return LongValue(LongCodec.decode(source as Int))
    }
}
