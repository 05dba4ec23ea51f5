// Stand-in for kotlinx-coroutines' job (R8-renamed): a coroutine context element.
package Vb

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class L0_2 : AbstractCoroutineContextElement(L0_2) {
    /** Completes the job; H completes it with a state. The stand-in job has no children to finish. */
    open fun V() {}

    open fun H(state: Any?) {}

    companion object Key : CoroutineContext.Key<L0_2>
}
