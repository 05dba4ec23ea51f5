// Stands in for an atomicfu field updater (renamed): increments the counter it is given.
package Ub

import java.util.concurrent.atomic.AtomicInteger

class b_2 {
    fun incrementAndGet(counter: Any): Int = (counter as AtomicInteger).incrementAndGet()

    companion object {
        @JvmField
        val b = b_2()
    }
}
