// Stands in for kotlinx-coroutines' AbortFlowException (internal, renamed).
package abort

import kotlinx.coroutines.CancellationException

class AbortSignal(@JvmField val token: Any) : CancellationException("Flow was aborted")
