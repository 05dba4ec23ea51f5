// Stands in for a renamed key comparator of a stdlib shim's sortedMapOf.
package sorting

fun interface SortedMapKeyComparator<K> : Comparator<K>
