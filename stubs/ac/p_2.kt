// Stand-in for a kotlinx-coroutines context element (R8-renamed) that the ads SDK adds to its scopes.
package ac

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class p_2 private constructor() : AbstractCoroutineContextElement(p_2) {
    companion object Key : CoroutineContext.Key<p_2> {
        @JvmField
        val a = p_2()
    }
}
