// Stands in for a kotlinx-coroutines channel (renamed); hands on to the real one.
package Xb

import kotlinx.coroutines.channels.Channel

class h_2(@JvmField val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) {
    fun b(element: Any?) {
        channel.trySend(element)
    }
}
