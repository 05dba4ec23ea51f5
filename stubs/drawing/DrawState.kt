// Stands in for PostHog's per-view draw state (renamed): draw count, cached decision, last check and its lock.
package drawing

open class DrawState {
    @JvmField
    var drawCount = 0L

    @JvmField
    var cachedDecision: Boolean? = null

    @JvmField
    var lastCheckNanos = 0L

    @JvmField
    var skipMasking = false

    @JvmField
    val lock = Any()
}
