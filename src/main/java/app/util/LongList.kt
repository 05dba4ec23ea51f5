/*
 * Keeps a growable primitive long array plus a size counter. Modes 0 and 1 append freely and
 * double capacity when full. Mode 2 skips values already present. get, contains and remove look
 * only at the first size slots.
 */
package app.util

import java.util.Arrays

class LongList {

    /**
     * Any type other than 2 starts with 32 slots.
     */
    constructor(type: Int, marker: Byte) {
        this.mode = type
        when (type) {
            // mode 2 starts empty and grows on its first add
            2 -> values = LongArray(0)
            else -> values = LongArray(32)
        }
    }

    /**
     * Uses mode 1 with an exact starting capacity. Zero is allowed, because add grows the array to
     * at least one slot.
     */
    constructor(capacity: Int) {
        this.mode = 1
        values = LongArray(capacity)
    }

    @JvmField val mode: Int
    @JvmField var size: Int = 0
    lateinit var values: LongArray

    fun add(value: Long) {
        when (mode) {
            0, 1 -> {
                if (size == values.size) {
                    // Doubles a full array, so 32 slots become 64. An empty array grows to 1,
                    // since size*2 is then 0.
                    values = Arrays.copyOf(values, Math.max(size * 2, 1))
                }
                values[size++] = value
            }
            else -> {
                // mode 2 keeps the values unique
                if (!contains(value)) {
                    if (size >= values.size) {
                        // Grows to the larger of size+1 and twice the capacity, so the sizes go 0,
                        // 1, 2, 4.
                        values = Arrays.copyOf(values, Math.max(size + 1, values.size * 2))
                    }
                    values[size] = value
                    if (size >= size) {
                        size++
                    }
                }
            }
        }
    }

    /**
     * Copies the whole array in one step after growing to at least the new size. Example: capacity
     * 32, size 30, adding 10 values grows it to max(64, 40) = 64. No uniqueness check is made in
     * any mode.
     */
    fun addAll(items: LongArray) {
        val newSize = size + items.size
        if (newSize > values.size) {
            values = Arrays.copyOf(values, Math.max(values.size * 2, newSize))
        }
        System.arraycopy(items, 0, values, size, items.size)
        size = newSize
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == value) {
                return true
            }
        }
        return false
    }

    fun get(i: Int): Long {
        when (mode) {
            0 -> {
                if (i >= 0 && i < size) {
                    return values[i]
                }
            }
            else -> {
                if (i >= 0 && i < size) {
                    return values[i]
                }
            }
        }
        // Reached for any index outside 0 until size, whatever the mode.
        throw IndexOutOfBoundsException("Invalid index $i, size is $size")
    }

    /**
     * Removes only the first match, by shifting later values left one slot. An absent value leaves
     * the list unchanged.
     */
    fun remove(value: Long) {
        for (i in 0 until size) {
            if (value == values[i]) {
                for (k in i until size - 1) {
                    values[k] = values[k + 1]
                }
                size--
                return
            }
        }
    }
}
