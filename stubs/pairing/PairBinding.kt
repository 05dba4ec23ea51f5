// Stands in for a Compose binding (renamed): a source bound to a target at an index.
package pairing

data class PairBinding(@JvmField val source: PairSource, @JvmField val target: PairTarget, @JvmField val index: Int, @JvmField val flags: Int)
