// Stands in for androidx.collection's MutableScatterSet (renamed).
package hashcollections

class MutableHashedSet(elements: Array<Any?>, metadata: LongArray) : HashedSet(elements, metadata)
