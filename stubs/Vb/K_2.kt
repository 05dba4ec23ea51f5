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

    /** Cancels the job with a message and cause; the stand-in job has nothing to cancel. */
    @JvmStatic
    fun g(message: String, cause: Throwable, job: L0_2) {}
}
