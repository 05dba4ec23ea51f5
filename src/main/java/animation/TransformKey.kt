package animation

import common.Converter

class TransformKey(
    @JvmField val source: TweenConfig,
    @JvmField val strategy: RepeatStyle,
    @JvmField val timeout: Long,
) : SpecFactory {

    override fun create(converter: Converter): AnimatedSpec {
        val config = this.source
        // A new spec is built on every call.
        return RepeatingSpec(ResourceHolder(config.durationMillis, config.easing), this.strategy, this.timeout)
    }

    override fun equals(other: Any?): Boolean {
        if (other is TransformKey) {
            // [strategy] is compared by identity. Equal keys still share a hash code, since one
            // object always hashes the same.
            if (other.source == source && other.strategy === strategy && other.timeout == timeout) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val sourceHash = this.source.hashCode() * 31
        val combined = (this.strategy.hashCode() + sourceHash) * 31
        return this.timeout.hashCode() + combined
    }
}
