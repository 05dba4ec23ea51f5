// Stand-in for kotlinx-coroutines' coroutine scope (R8-renamed): it holds its context.
package Fb

import kotlin.coroutines.CoroutineContext

class a_2(@JvmField val coroutineContext: CoroutineContext)
