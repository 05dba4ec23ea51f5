// Stands in for a camera-pipe item (renamed) tagged with its owner in a.
package T

class N_2(@JvmField val a: Any?)
