/*
 * Top-level wrappers forward to collection extensions and are grouped into CollectionsShimKt.
 * INVISIBLE_REFERENCE is suppressed so that i can reach collectionSizeOrDefault. The masked join
 * helpers choose per argument between the value passed in and the default.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("CollectionsShimKt")
@file:JvmMultifileClass

package kotlin.collections

/**
 * Returns the size for a Collection and 10 for any other Iterable.
 */
fun i(collection: Iterable<Any?>): Int {
    return collection.collectionSizeOrDefault(10)
}

/**
 * Splits into chunks of 20, keeping a shorter last chunk, so 45 items give chunks of 20, 20 and 5.
 */
fun <T> v(iterable: Iterable<T>): List<List<T>> {
    return iterable.windowed(size = 20, step = 20, partialWindows = true)
}

fun <T> f(collection: Collection<T>, predicate: (T) -> Boolean): Boolean {
    return collection.all(predicate)
}

fun <T> c(collection: MutableCollection<T>, iterable: Iterable<T>) {
    collection.addAll(iterable)
}

fun <T> d(collection: MutableCollection<T>, sequence: Sequence<T>) {
    collection.addAll(sequence)
}

fun <T> e(collection: MutableCollection<T>, array: Array<T>) {
    collection.addAll(array)
}

/**
 * Counts by iterating, so 1..5 gives 5 and an empty range gives 0.
 */
fun j(range: IntRange): Int {
    return range.count()
}

// Each set bit of mask makes the matching argument fall back to its default.
fun <T> m(iterable: Iterable<T>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, limit: Int, op: ((T) -> CharSequence)?, mask: Int): String {
    // The contacts branch of kotlin.jvm.internal.a_2 passes mask 30, so prefix and postfix are
    // empty and there is no limit, while its "," separator and mapper are kept. Bit 16 is not
    // read.
    return iterable.joinToString(
        if ((mask and 1) != 0) ", " else separator!!,
        if ((mask and 2) != 0) "" else prefix!!,
        if ((mask and 4) != 0) "" else postfix!!,
        if ((mask and 8) != 0) -1 else limit,
        "...",
        if ((mask and 32) != 0) null else op
    )
}

fun <T, R> n(collection: Collection<T>, transform: (T) -> R): List<R> {
    return collection.map(transform)
}

/**
 * The list must be sorted in ascending order. A missing element yields -(insertion point)-1, so
 * searching [1,3,5] for 4 returns -3.
 */
fun <T: Comparable<T>> h(list: List<T>, element: T): Int {
    return list.binarySearch(element)
}

fun u(list: ArrayList<Byte>): ByteArray {
    return list.toByteArray()
}

fun t(list: ArrayList<Boolean>): BooleanArray {
    return list.toBooleanArray()
}

/**
 * Returns a new list in random order and leaves list unchanged.
 */
fun s(list: ArrayList<String>): List<String> {
    return list.shuffled()
}

/**
 * Removes through the iterator every element for which predicate is false.
 */
fun <T> r(iterable: MutableIterable<T>, predicate: (T) -> Boolean) {
    iterable.retainAll(predicate)
}

/**
 * Throws NoSuchElementException when list is empty.
 */
fun <T> q(list: MutableList<T>) {
    list.removeFirst()
}

fun <T> p(list: MutableList<T>, predicate: (T) -> Boolean) {
    list.removeAll(predicate)
}

/**
 * Returns null for an empty collection.
 */
fun <T : Comparable<T>> o(collection: Collection<T>): T? {
    return collection.maxOrNull()
}

/**
 * Returns a new list without the last element; an empty list gives an empty list.
 */
fun <T> k(list: List<T>): List<T> {
    return list.dropLast(n = 1)
}

// Each set bit of mask makes the matching argument fall back to its default.
fun <T> l(iterable: Iterable<T>, buffer: StringBuilder, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, op: ((T) -> CharSequence)?, mask: Int): Appendable {
    // The bits sit one place higher than in m: 2 separator, 4 prefix, 8 postfix, 16 limit and 64
    // transform. The same buffer is returned.
    return iterable.joinTo(
        buffer,
        if ((mask and 2) != 0) ", " else separator!!,
        if ((mask and 4) != 0) "" else prefix!!,
        if ((mask and 8) != 0) "" else postfix!!,
        if ((mask and 16) != 0) -1 else 0,
        "...",
        if ((mask and 64) != 0) null else op
    )
}

/**
 * Returns a live reversed view, so writes through it change list.
 */
fun <T> g(list: ArrayList<T>): MutableList<T> {
    return list.asReversed()
}
