// Stands in for a renamed coroutine body that feeds a future's completer; the body is not part of the program.
package app.futures

import androidx.concurrent.futures.k_2
import app.session.SessionSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CompleterBlock(
    @JvmField val completer: k_2, completion: Continuation<*>?, @JvmField val source: SessionSource?, @JvmField val count: Int, @JvmField val sink: ResultSink?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
