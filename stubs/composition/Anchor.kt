// Stands in for Compose's slot-table Anchor (renamed): a group position.
package composition

class Anchor(@JvmField val location: Int)
