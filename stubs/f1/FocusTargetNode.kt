// Stands in for Compose's FocusTargetNode (renamed).
package f1

open class FocusTargetNode(@JvmField val node: Any? = null)
