/*
 * Checks the animation pieces by their numbers: the visibility threshold for each converter, a
 * repeating tween spec built from a TransformKey, and a FrameUpdateAction that drives an
 * AnimationGroup's children from frame times. The frame test depends on call order. The first
 * invoke fixes the start and reads the duration scale from the coroutine context. Later invokes
 * measure play time from that start.
 */
package animation

import common.Converter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import state.StateRef
import state.ValueState

class AnimationTest {
    private val linear = Easing { it }

    @Test
    fun visibilityThresholdsByConverter() {
        // The lookup is keyed by the converter object, so the freshly built Converter() on the
        // last line has no entry and yields null.
        assertEquals(0.01f, DefaultValues.defaults[Converters.floatConverter])
        assertEquals(1.0f, DefaultValues.defaults[Converters.intOffsetConverter])
        assertEquals(0.1f, DefaultValues.defaults[Converters.dpConverter])
        assertNull(DefaultValues.defaults[Converter()])
    }

    @Test
    fun repeatableTweenSpecIsBuiltFreshAndComparedByValue() {
        val style = RepeatStyle()
        val key = TransformKey(TweenConfig(300, linear), style, 5L)
        // create builds a new RepeatingSpec for the given converter, and the key's third argument
        // becomes its initialStartOffset.
        val spec = key.create(Converters.floatConverter) as RepeatingSpec
        assertEquals(5L, spec.initialStartOffset)
        val from = AnimVector(floatArrayOf(0f))
        val to = AnimVector(floatArrayOf(10f))
        // The 300 ms of TweenConfig becomes 300,000,000 ns. With linear easing, halfway (150 ms)
        // gives 5 of the 0 to 10 range. The velocity is 10 units over 0.3 s, about 33.33 per
        // second.
        assertEquals(300_000_000L, spec.animation.getDurationNanos(from, to, from))
        assertEquals(5f, spec.animation.getValueFromNanos(150_000_000L, from, to, from).values[0], 0.001f)
        assertEquals(33.33f, spec.animation.getVelocityFromNanos(150_000_000L, from, to, from).values[0], 0.01f)
        assertEquals(key, TransformKey(TweenConfig(300, linear), style, 5L))
        assertEquals(key.hashCode(), TransformKey(TweenConfig(300, linear), style, 5L).hashCode())
        // A second RepeatStyle() instance makes the key unequal, so equality depends on the style
        // object as well as on the numbers.
        assertNotEquals(key, TransformKey(TweenConfig(300, linear), RepeatStyle(), 5L))
    }

    @Test
    fun frameUpdateAdvancesChildrenByScaledPlayTime() {
        val group = AnimationGroup()
        val child = ChildAnimation(group, ChildSpec(ResourceHolder(100, linear), 0f, 100f))
        group.animations.add(child)
        val override = StateRef(null)
        val scale = Ref.FloatRef()
        val frame = FrameUpdateAction(override, group, scale, CoroutineScope(Dispatchers.Unconfined + DurationScales.Scale(2f)))

        // The first frame only records the start: the value stays 0, and the context's scale 2 is
        // copied into scale.
        frame.invoke(1_000_000_000L)
        assertEquals(0f, child.valueState.value)
        assertEquals(2f, scale.element)
        // 100 ms after the start, divided by scale 2, is 50 ms of a 100 ms linear run, so the
        // value is 50 of 100.
        frame.invoke(1_100_000_000L)
        assertEquals(50f, child.valueState.value as Float, 0.001f)
        assertEquals(true, group.runningState.value)
        // An override time is now set. With it or with the passed time, play time is past the end,
        // so the child lands on 100, is marked finished and the group stops running.
        override.value = ValueState(1_200_000_000L)
        frame.invoke(5_000_000_000L)
        assertEquals(100f, child.valueState.value as Float, 0.001f)
        assertTrue(child.finished)
        assertEquals(false, group.runningState.value)

        val zero = AnimationGroup()
        val jumping = ChildAnimation(zero, ChildSpec(ResourceHolder(100, linear), 0f, 7f))
        zero.animations.add(jumping)
        // With a zero scale the child jumps straight to its target 7, yet it is not marked
        // finished.
        FrameUpdateAction(StateRef(null), zero, Ref.FloatRef(), CoroutineScope(DurationScales.Scale(0f))).invoke(1L)
        assertEquals(7f, jumping.valueState.value)
        assertFalse(jumping.finished)
    }
}
