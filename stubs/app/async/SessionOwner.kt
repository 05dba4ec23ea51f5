// Stands in for a camera session owner (renamed): its open session and the handle that works on it.
package app.async

import app.blocking.DeferredImpl

class SessionOwner(@JvmField var session: AutoCloseable?, @JvmField val handle: Handle) {
    interface Handle {
        fun process(first: Int, second: Int, third: Int, items: java.util.ArrayList<*>): Any?

        fun readyAsync(): DeferredImpl
    }

    companion object {
        @JvmStatic
        fun handleOf(owner: SessionOwner): Handle = owner.handle
    }
}
