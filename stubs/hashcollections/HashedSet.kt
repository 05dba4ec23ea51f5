// Stands in for androidx.collection's ScatterSet (renamed): elements and their metadata words.
package hashcollections

open class HashedSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)
