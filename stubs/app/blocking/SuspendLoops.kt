// Stands in for the renamed suspend loops that SuspendArrayState and SuspendIteratorState resume.
package app.blocking

import kotlin.coroutines.Continuation

object SuspendLoops {
    // The suspend loops these continuations resume are not part of the program: they end at once.
    @JvmStatic fun forEachInArray(array: Any?, continuation: Continuation<*>): Any? = Unit

    @JvmStatic fun forEachInIterable(iterable: Any?, continuation: Continuation<*>): Any? = Unit
}
