// Stands in for a kotlinx-coroutines select result (internal, renamed).
package app.selection

import app.clauses.Clause

class SelectResult(@JvmField val value: Any?, @JvmField val source: SelectSource, @JvmField val clause: Clause?)
