// Stands in for Compose runtime completion handlers (renamed); kind 4 finishes a Recomposer's shutdown.
package C5

import O0.B0_2
import O0.v0_2

class K_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val cause: Throwable?) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        val recomposer = target as B0_2
        synchronized(recomposer.b) {
            recomposer.d = cause ?: throwable
            recomposer.t.setValue(v0_2.ShutDown)
        }
    }
}
