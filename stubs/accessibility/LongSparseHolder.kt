// Stands in for Compose UI accessibility's node store (renamed): nodes by index and the events posted.
package accessibility

import semantics.SemanticsNode

class LongSparseHolder {
    @JvmField val nodes = HashMap<Int, SemanticsNode>()
    @JvmField val events = Events()

    fun updateNode(index: Int, node: SemanticsNode) { nodes[index] = node }

    class Events {
        @JvmField val posted = ArrayList<Any?>()

        fun post(event: Any?) { posted.add(event) }
    }
}
