// Stand-in for kotlinx-coroutines' coroutine name (R8-renamed): a context element holding the name.
package Vb

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class F_2(@JvmField val name: String) : AbstractCoroutineContextElement(F_2) {
    companion object Key : CoroutineContext.Key<F_2>
}
