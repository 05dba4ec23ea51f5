// Stand-in for the ad SDK's composite measurer: its deferred call does nothing here.
package io.bidmachine.rendering.measurer

open class BaseCompositeMeasurer {
    companion object {
        @JvmStatic
        fun a(measurer: BaseCompositeMeasurer, handler: android.os.Handler, action: Runnable) {}
    }
}
