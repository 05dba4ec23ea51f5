// Stands in for Compose UI accessibility's node filter (renamed): the ids it leaves out.
package app.ui

class NodeFilter(@JvmField val excludedIds: Set<Int>)
