/*
 * Wraps a function and, chosen by a fixed integer kind, changes how it is called and what is
 * returned. It can negate the function's Boolean result, or turn a null String result into an
 * empty one. It can feed the function bytes from a buffer, or record a returned state entry's id
 * in shared global state. It can also unwrap an Int, a flash state or a barcode list before the
 * call and then return Unit.
 */
package app.contacts.loader

import app.scanner.BarcodeMapper
import okio.BufferedSource
import com.google.mlkit.vision.barcode.common.Barcode
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.j_2
import flash.FlashState
import globalstate.GlobalState
import globalstate.IdSet
import globalstate.StateEntry

class MappingFunction(
    val kind: Int,
    val function: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            // True whenever the result is anything other than exactly true, including null or
            // false.
            0 -> function(p0) != true
            1 -> {
                val text = function(p0) as String?
                text ?: ""
            }
            2 -> {
                // The function's return values are discarded; the call returns true once the
                // source is exhausted, so an empty buffer calls the function zero times.
                val buffer = p0 as BufferedSource
                // Feeds every remaining byte to the function until the buffer is exhausted
                while (true) {
                    if (buffer.exhausted()) {
                        return true
                    }
                    function(buffer.readByte())
                }
            }
            3 -> {
                val entry = function(p0 as IdSet) as StateEntry
                // The read of openIds and the write of set(entry.id()) both happen under
                // GlobalState.lock, so other holders of that lock cannot interleave with them.
                synchronized(GlobalState.lock) {
                    GlobalState.openIds = GlobalState.openIds.set(entry.id())
                }
                entry
            }
            4 -> h_2.a(function, p0 as j_2)
            5 -> {
                // A null number fails at the !! with a NullPointerException before the function
                // runs.
                val number = p0 as Int?
                function(number!!)
                Unit
            }
            6 -> {
                val state = p0 as FlashState
                // The function receives the flash state's value converted to Double.
                function(state.value().toDouble())
                Unit
            }
            else -> {
                // Both the list and each element must be non-null; every barcode goes through
                // BarcodeMapper, and the function gets the mapped list in the same order.
                val barcodes = p0 as List<Barcode?>?
                val mapped = barcodes!!.map { BarcodeMapper.map(it!!) }
                function(mapped)
                Unit
            }
        }
    }
}
