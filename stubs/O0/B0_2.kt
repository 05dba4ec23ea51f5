// Stands in for Compose's Recomposer (renamed): its lock, effect job, close cause, pending work and state.
package O0

import kotlinx.coroutines.Job

class B0_2(@JvmField var c: Job?) {
    @JvmField
    val b = Any()

    @JvmField
    var d: Throwable? = null

    @JvmField
    var q: Any? = null

    @JvmField
    val t = State()

    class State {
        @Volatile
        @JvmField
        var current = v0_2.Idle

        fun setValue(state: v0_2) {
            current = state
        }
    }
}
