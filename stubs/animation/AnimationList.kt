// Stands in for Compose runtime's MutableVector (renamed): a growable array with its size.
package animation

class AnimationList {
    @JvmField var content = arrayOfNulls<Any?>(16)
    @JvmField var size = 0

    fun add(item: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = item
    }
}
