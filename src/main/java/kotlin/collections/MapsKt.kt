/*
 * Wrappers forward to the Map extensions getValue, toSortedMap and sortedMapOf and are grouped
 * into MapsShimKt.
 */
@file:JvmName("MapsShimKt")
@file:JvmMultifileClass

package kotlin.collections

import sorting.SortedMapKeyComparator

import java.util.Comparator
import java.util.LinkedHashMap
import java.util.SortedMap

/**
 * Throws NoSuchElementException when key is absent.
 */
fun <V> a(key: String, map: Map<String, V>): V {
    return map.getValue(key)
}

/**
 * Keys that compare equal under comparator merge into one entry, and the later value wins.
 */
fun <K, V> d(linkedHashMap: LinkedHashMap<K, V>, comparator: Comparator<in K>): SortedMap<K, V> {
    return linkedHashMap.toSortedMap(comparator)
}

fun <K : Comparable<K>, V> c(linkedHashMap: LinkedHashMap<K, V>): SortedMap<K, V> {
    return linkedHashMap.toSortedMap<K, V>()
}

fun <K, V> b(comparator: SortedMapKeyComparator<K>, vararg pairs: Pair<K, V>): SortedMap<K, V> {
    return sortedMapOf(comparator, *pairs)
}
