/*
 * Builds repeating animation specs from a tween config: create wraps a type-0 ResourceHolder made
 * from the config's duration and easing in a RepeatingSpec with the stored repeat style and start
 * offset. It ignores the converter. Keys are equal when their configs are equal, their repeat
 * styles are the same object and their offsets match.
 */
package animation

import common.Converter

class TransformKey(
    @JvmField val animation: TweenConfig,
    @JvmField val repeatStyle: RepeatStyle,
    @JvmField val initialStartOffset: Long,
) : SpecFactory {

    override fun create(converter: Converter): AnimatedSpec {
        val config = this.animation
        return RepeatingSpec(ResourceHolder(config.durationMillis, config.easing), this.repeatStyle, this.initialStartOffset)
    }

    override fun equals(other: Any?): Boolean {
        if (other is TransformKey) {
            // [repeatStyle] is compared by identity. Equal keys still share a hash code, since one
            // object always hashes the same.
            if (other.animation == animation && other.repeatStyle === repeatStyle && other.initialStartOffset == initialStartOffset) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val animationHash = this.animation.hashCode() * 31
        val combined = (this.repeatStyle.hashCode() + animationHash) * 31
        // Combines the three fields with multiplier 31, which is consistent with equals because
        // each field equal there hashes equally.
        return this.initialStartOffset.hashCode() + combined
    }
}
