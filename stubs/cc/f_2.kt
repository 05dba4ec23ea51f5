// Stand-in for kotlinx-coroutines' coroutine dispatcher (R8-renamed): a context element.
package cc

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class f_2 : AbstractCoroutineContextElement(f_2) {
    companion object Key : CoroutineContext.Key<f_2>
}
