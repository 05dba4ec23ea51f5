// Stands in for kotlinx-coroutines' cancellable handle (renamed).
package app.blocking

import kotlinx.coroutines.CancellationException

interface Cancellable {
    fun cancel(cause: CancellationException?)
}
