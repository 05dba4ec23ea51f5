// Stands in for kotlinx-coroutines' timeout helpers (renamed); hands on to withTimeoutOrNull.
package app.blocking

import kotlinx.coroutines.CoroutineScope

object TimeoutHelper {
    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? =
        kotlinx.coroutines.withTimeoutOrNull(timeMillis, block)
}
