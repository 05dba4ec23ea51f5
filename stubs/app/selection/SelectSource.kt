// Stands in for a kotlinx-coroutines select source (internal, renamed); a type only.
package app.selection

open class SelectSource
