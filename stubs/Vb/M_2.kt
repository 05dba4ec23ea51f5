// Stands in for a kotlinx-coroutines Deferred (renamed) whose value is a list of Deferred; hands on to the real one.
package Vb

import kotlinx.coroutines.CompletableDeferred

open class M_2(private val deferred: CompletableDeferred<Any?> = CompletableDeferred()) : CompletableDeferred<Any?> by deferred
