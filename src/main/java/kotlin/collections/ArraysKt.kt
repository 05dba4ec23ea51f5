/*
 * Top-level wrappers forward to the kotlin.collections array extensions copyInto, joinToString,
 * joinTo, sortedWith, plus, fill and getOrNull, and are grouped into the multifile JVM class
 * ArraysShimKt. The masked variants take a placeholder for every argument and read the mask to
 * choose between it and the default. Each of the other helpers fixes some choices in its body,
 * such as the comma separator in square brackets or the end index 6.
 */
@file:JvmName("ArraysShimKt")
@file:JvmMultifileClass

package kotlin.collections

import common.FillValue
import elements.ArrayElement

// Each set bit of mask makes the matching argument fall back to its default.
fun s(source: Array<out Any?>, destination: Array<Any?>, endIndex: Int, mask: Int): Array<Any?> =
    source.copyInto(destination, endIndex = if ((mask and 8) != 0) source.size else endIndex)

// Each set bit of mask makes the matching argument fall back to its default.
fun o(destinationOffset: Int, endIndex: Int, mask: Int, source: IntArray, destination: IntArray) {
    // startIndex is always 0; bit 4 is not read. With mask 10, all of source is copied to the
    // start of destination.
    source.copyInto(
        destination = destination,
        destinationOffset = if ((mask and 2) != 0) 0 else destinationOffset,
        endIndex = if ((mask and 8) != 0) source.size else endIndex
    )
}

/**
 * copyInto throws if the range falls outside either array or startIndex exceeds endIndex.
 */
fun j(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
    source.copyInto(destination = destination, destinationOffset = destinationOffset, startIndex = startIndex, endIndex = endIndex)
}

// Each set bit of mask makes the matching argument fall back to its default.
fun <T> D(
    source: Array<out T>,
    separator: CharSequence?,
    prefix: CharSequence?,
    postfix: CharSequence?,
    op: ((T) -> CharSequence)?,
    mask: Int
): String {
    // separator, prefix and postfix are force-unwrapped, so a null one whose bit is clear throws
    // NullPointerException.
    return source.joinToString(
        if ((mask and 1) != 0) ", " else separator!!,
        if ((mask and 2) != 0) "" else prefix!!,
        if ((mask and 4) != 0) "" else postfix!!,
        if ((mask and 8) != 0) -1 else 0,
        "...",
        if ((mask and 32) != 0) null else op
    )
}

// Each set bit of mask makes the matching argument fall back to its default.
fun y(limit: Int, mask: Int, separator: CharSequence?, source: ByteArray): String {
    // Brackets are used unless bits 2 or 4 are set. For example, [1,2] with mask 0, separator ";"
    // and limit 1 yields "[1;...]".
    return source.joinToString(
        separator = if ((mask and 1) != 0) ", " else separator!!,
        prefix = if ((mask and 2) != 0) "" else "[",
        postfix = if ((mask and 4) != 0) "" else "]",
        limit = if ((mask and 8) != 0) -1 else limit
    )
}

/**
 * Items are joined with no space, so [1,2] gives "[1,2]"; B, A, z and C follow the same pattern
 * for their own array types.
 */
fun E(source: ShortArray): String {
    return source.joinToString(",", "[", "]")
}

fun B(source: IntArray): String {
    return source.joinToString(",", "[", "]")
}

fun A(source: FloatArray): String {
	return source.joinToString(",", "[", "]")
}

fun z(source: DoubleArray): String {
    return source.joinToString(",", "[", "]")
}

fun C(source: LongArray): String {
    return source.joinToString(",", "[", "]")
}

/**
 * Returns a new list, and the sort is stable, so elements that compare equal keep their order.
 */
fun <T> G(source: Array<out T>, comparator: Comparator<in T>): List<T> {
    return source.sortedWith(comparator)
}

/**
 * Returns a new array one slot longer with element at the end; source is left as it was.
 */
fun F(source: Array<Any?>, element: ArrayElement): Array<Any?> {
    return source.plus(element)
}

/**
 * Appends to buffer using the default ", " separator, so ["a","b"] adds "<a, b>".
 */
fun x(array: Array<out Any?>, buffer: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    array.joinTo(buffer, prefix = "<", postfix = ">", transform = transform)
}

/**
 * Returns null rather than throwing when the array has fewer than four elements.
 */
fun w(array: FloatArray): Float? {
    return array.getOrNull(3)
}

/**
 * Copies indices 0 to 5 to the start of destination and throws if either array is too short.
 */
fun q(array: FloatArray, destination: FloatArray) {
    array.copyInto(destination = destination, endIndex = 6)
}

fun k(array: CharArray, destination: CharArray, start: Int, end: Int) {
    array.copyInto(destination, endIndex = end, startIndex = start)
}

fun m(array: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    array.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun t(value: Int, array: IntArray) {
    array.fill(value)
}

// Each set bit of mask makes the matching argument fall back to its default.
fun p(array: ByteArray, destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int, mask: Int) {
    array.copyInto(
        destination,
        if ((mask and 2) != 0) 0 else destinationOffset,
        if ((mask and 4) != 0) 0 else startIndex,
        if ((mask and 8) != 0) array.size else endIndex
    )
}

/**
 * Copies the whole array so that it starts at destinationOffset in destination.
 */
fun r(array: LongArray, destination: LongArray, destinationOffset: Int) {
    array.copyInto(destination, destinationOffset)
}

/**
 * Every slot ends up holding the same value reference.
 */
fun v(array: Array<Any?>, value: FillValue) {
    array.fill(value)
}

fun u(array: LongArray) {
    array.fill(-9187201950435737472L)
}

fun l(source: FloatArray, destination: FloatArray, endIndex: Int) {
    source.copyInto(destination, endIndex = endIndex)
}

fun n(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}
