// Stand-in for kotlinx-coroutines' CoroutineScope(context) factory (R8-renamed).
package Vb

import Fb.a_2
import kotlin.coroutines.CoroutineContext

object G_2 {
    @JvmStatic
    fun a(context: CoroutineContext): a_2 = a_2(context)
}
