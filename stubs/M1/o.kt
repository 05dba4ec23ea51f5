// Stands in for a request value (renamed) with five fields.
package M1

data class o(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?)
