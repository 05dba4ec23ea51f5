// Stands in for kotlinx-coroutines' scope helpers (renamed); hands on to CoroutineScope.cancel.
package app.blocking

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

object Scopes {
    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)
}
