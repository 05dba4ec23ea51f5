// Stand-in for kotlinx-coroutines' job factories (R8-renamed).
package Vb

object K_2 {
    /** A new supervisor job. */
    @JvmStatic
    fun d(): L0_2 = L0_2()

    /** A cancellation with the given message and cause. */
    @JvmStatic
    fun a(message: String, cause: Throwable?): java.util.concurrent.CancellationException =
        java.util.concurrent.CancellationException(message).apply { initCause(cause) }
}
