/*
 * Top-level helpers used across the camera code: they close resources of several kinds, combine
 * hash codes, end a trace section and time it, build strings and small collections, and create
 * reflection references and cast failures. The close helpers share one order of checks,
 * AutoCloseable before ExecutorService, and throw IllegalArgumentException for anything else.
 * Executors are shut down through the private closeExecutor, which blocks until they terminate.
 * Several string helpers take their parts in an order other than the output order, so each call
 * must be read against its body.
 */
package app.camera

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.os.Trace
import android.util.Size
import cameradevices.CameraAvailabilityMonitor
import logging.LogWriter
import pairing.PairBinding
import pairing.PairSource
import pairing.PairTarget
import resources.ResourceHandle
import wrapping.Wrapped
import wrapping.Wrappers
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

/**
 * Closes the resource regardless of whether the resource implements [AutoCloseable] or
 * [ExecutorService].
 */
public fun ResourceHandle.closeResource() {
    // AutoCloseable is tested first, so a resource that is also an ExecutorService is closed with
    // close() and not shut down.
    if (this is AutoCloseable) {
        close()
    } else if (this is ExecutorService) {
        closeExecutor()
    } else {
        throw IllegalArgumentException()
    }
}

/**
 * Null passes; any non-null value throws ClassCastException.
 */
fun failCastIfNonNull(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * Closes or releases any of the supported resource kinds.
 */
fun closeAny(value: Any?) {
    // Null matches no branch and throws IllegalArgumentException; a TypedArray is recycled and the
    // two media classes are released rather than closed.
    when (value) {
        is AutoCloseable -> value.close()
        is ExecutorService -> value.closeExecutor()
        is TypedArray -> value.recycle()
        is MediaMetadataRetriever -> value.release()
        is MediaDrm -> value.release()
        else -> throw IllegalArgumentException()
    }
}

/**
 * The value's hash is added to the seed before multiplying, with Int overflow wrapping; seed 17,
 * multiplier 31 and value 5L give (5 + 17) * 31 = 682.
 */
fun combineHashLong(seed: Int, multiplier: Int, value: Long): Int = (value.hashCode() + seed) * multiplier

/**
 * Same formula; a list's hash depends on its elements in order, so equal lists give equal results.
 */
fun combineHashList(seed: Int, multiplier: Int, list: List<*>): Int = (list.hashCode() + seed) * multiplier

fun combineHashArrayList(list: ArrayList<*>, seed: Int, multiplier: Int): Int = (list.hashCode() + seed) * multiplier

fun combineHashMap(map: Map<*, *>, seed: Int, multiplier: Int): Int = (map.hashCode() + seed) * multiplier

/**
 * Must run on the thread that began the section, and startNanos must come from
 * SystemClock.elapsedRealtimeNanos for the difference to be the elapsed time.
 */
fun endTraceElapsed(startNanos: Long): Long {
    Trace.endSection()
    return SystemClock.elapsedRealtimeNanos() - startNanos
}

/**
 * Returns the binding as wrapped by Wrappers.wrap, built with the given index and a fixed 0.
 */
fun bindPair(source: PairSource, target: PairTarget, index: Int): Wrapped =
    Wrappers.wrap(PairBinding(source, target, index, 0))

/**
 * Throws NullPointerException for null; otherwise returns a new ClassCastException for the caller
 * to throw, and does not throw it.
 */
fun castFailure(value: Any?): ClassCastException {
    value!!
    return ClassCastException()
}

/**
 * Consumes one element: an exhausted iterator throws NoSuchElementException and a null element
 * throws NullPointerException.
 */
fun castFailureOnNext(iterator: Iterator<*>): ClassCastException {
    iterator.next()!!
    return ClassCastException()
}

/**
 * The output order differs from the parameter order, so ('!', "ab", "cd") gives abcd!.
 */
fun concatWithChar(suffix: Char, prefix: String, middle: String): String =
    StringBuilder(prefix).append(middle).append(suffix).toString()

/**
 * Appends to the caller's builder, so any text already in it leads the result; an empty builder
 * with 640, 480, "w=" and " h=" gives w=640 h=480.
 */
fun appendIntPair(first: Int, second: Int, firstLabel: String, secondLabel: String, builder: StringBuilder): String {
    builder.append(firstLabel)
    builder.append(first)
    builder.append(secondLabel)
    builder.append(second)
    return builder.toString()
}

/**
 * The value follows the prefix, so (42L, "id=") gives id=42.
 */
fun concatLong(value: Long, prefix: String): String = StringBuilder(prefix).append(value).toString()

/**
 * The check message is the given expression; a UUID's string form has 36 characters.
 */
fun randomUuid(expression: String): String {
    val id = UUID.randomUUID().toString()
    Intrinsics.checkNotNullExpressionValue(id, expression)
    return id
}

fun concatIntChar(prefix: String, value: Int, suffix: Char): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

fun concatThree(first: String, second: String, third: String): String =
    StringBuilder(first).append(second).append(third).toString()

/**
 * Mutates the passed builder and returns its whole content, including earlier text.
 */
fun appendWithChar(builder: StringBuilder, text: String, suffix: Char): String {
    builder.append(text)
    builder.append(suffix)
    return builder.toString()
}

fun appendMapWithChar(builder: StringBuilder, map: Map<*, *>, suffix: Char): String {
    builder.append(map)
    builder.append(suffix)
    return builder.toString()
}

/**
 * The null check applies to locale while lowercasing uses targetLocale; each check throws
 * NullPointerException naming its expression.
 */
fun lowercaseChecked(
    locale: Locale?,
    localeExpression: String,
    text: String,
    targetLocale: Locale,
    resultExpression: String,
): String {
    Intrinsics.checkNotNullExpressionValue(locale, localeExpression)
    val lower = text.lowercase(targetLocale)
    Intrinsics.checkNotNullExpressionValue(lower, resultExpression)
    return lower
}

fun formatChecked(args: Array<Any?>, count: Int, format: String, expression: String): String {
    // Only the first count arguments are used: a count above args.size pads with nulls and a
    // negative count throws NegativeArraySizeException. The default locale applies, so args ["a",
    // 3] with count 1 and %s give a.
    val formatted = String.format(format, *Arrays.copyOf(args, count))
    Intrinsics.checkNotNullExpressionValue(formatted, expression)
    return formatted
}

/**
 * Returns the builder so more can be appended; (5, "n=", ";") holds n=5;.
 */
fun builderWithInt(value: Int, prefix: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

fun builderOf(first: String, second: String): StringBuilder = StringBuilder().append(first).append(second)

/**
 * Each call through the returned map is synchronized, but iterating over it still needs the caller
 * to hold the map's lock.
 */
fun synchronizedHashMap(): MutableMap<Any?, Any?> = Collections.synchronizedMap(HashMap())

/**
 * Pairs the key with a Size, so (640, 480, "preview") gives preview to 640x480.
 */
fun sizePair(width: Int, height: Int, key: String): Pair<String, Size> = key to Size(width, height)

/**
 * Rethrows the failure carried by a boxed result, else returns a new empty reference.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun newObjectRef(result: Any?): Ref.ObjectRef<Any?> {
    // A failed result rethrows its exception; a successful one is ignored and a fresh reference
    // holding null is returned.
    if (result is Result.Failure) {
        throw result.exception
    }
    return Ref.ObjectRef()
}

/**
 * The owner class, name, JVM signature and flags describe the property, and the result is what
 * Reflection.mutableProperty1 returns for that reference.
 */
fun mutablePropertyRef(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> =
    Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))

/**
 * The value goes after the prefix, so (3, "count=", tag) logs count=3 under tag.
 */
fun logWithInt(value: Int, prefix: String, tag: String) {
    LogWriter.write(tag, StringBuilder(prefix).append(value).toString())
}

/**
 * Closes the monitor regardless of whether it implements [AutoCloseable] or [ExecutorService].
 */
fun CameraAvailabilityMonitor.closeMonitor() {
    // AutoCloseable wins over ExecutorService here too, and any other monitor throws
    // IllegalArgumentException.
    if (this is AutoCloseable) {
        close()
    } else if (this is ExecutorService) {
        closeExecutor()
    } else {
        throw IllegalArgumentException()
    }
}

/**
 * Attempt to close an [ExecutorService] with 24 hour waiting.
 */
private fun ExecutorService.closeExecutor() {
    // The common pool is skipped because it does not terminate on shutdown, so the wait below
    // would never end.
    if (this !== ForkJoinPool.commonPool()) {
        // An executor that is already terminated is left as is, so a second call returns at once.
        var terminated = this.isTerminated

        // Only need to close if the executor hasn't already been terminated.
        if (!terminated) {
            this.shutdown()
            var interrupted = false
            // Waits in one-day slices until awaitTermination reports true.
            while (!terminated) {
                try {
                    // This is forced to wait for all threads to complete before returning.
                    terminated = this.awaitTermination(1, TimeUnit.DAYS)
                } catch (e: InterruptedException) {
                    // We received an interrupt while waiting for the executor to shutdown. We will
                    // try again, but propagate the interrupt once shutdown.
                    if (!interrupted) {
                        interrupted = true
                        // Only the first interrupt triggers shutdownNow, which interrupts running
                        // tasks; later interrupts just continue the wait.
                        this.shutdownNow()
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
