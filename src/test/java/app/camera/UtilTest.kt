/*
 * Exercises the package's top-level helpers under Robolectric: text, hash and pair builders,
 * logging and trace timing, resource closing, and the small checks that throw. Each test calls the
 * helpers directly. It compares their results with fixed values or with what the shadows recorded
 * in ShadowLog, ShadowTrace and ShadowSystemClock. The close callbacks all append to one list, so
 * that assertion also checks that each close ran once and in call order.
 */
package app.camera

import android.hardware.camera2.CameraManager
import android.os.SystemClock
import android.os.Trace
import android.util.Size
import cameradevices.CameraAvailabilityMonitor
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ForkJoinPool
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowTrace
import pairing.PairBinding
import pairing.PairSource
import pairing.PairTarget
import resources.ResourceHandle

@RunWith(RobolectricTestRunner::class)
class UtilTest {
    @Test
    fun buildsTextHashesAndPairsFromTheArgumentsInTheirOwnOrder() {
        val source = object : PairSource {}
        val target = object : PairTarget {}
        // Both lists are compared position by position, so each expected value sits at the index
        // of the call that yields it. For example, "TITLE" lowercased with the Turkish locale
        // gives a dotless ı. Formatting three arguments against a count of two gives "1-2", and a
        // single argument leaves the second slot as "null".
        assertEquals(
            listOf(186, 9, 9, 6, "ab!", "p:x=1,y=2", "n7", "a1b", "abc", "p:t;", "p:{1=2};", "tıtle", "1-2", "1-null", "a1b", "ab",
                "k" to Size(640, 480), PairBinding(source, target, 3, 0)),
            listOf(combineHashLong(1, 31, 5L), combineHashList(2, 3, emptyList<Any>()), combineHashArrayList(arrayListOf<Any>(), 2, 3),
                combineHashMap(emptyMap<Any, Any>(), 2, 3), concatWithChar('!', "a", "b"),
                appendIntPair(1, 2, "x=", ",y=", StringBuilder("p:")), concatLong(7L, "n"), concatIntChar("a", 1, 'b'),
                concatThree("a", "b", "c"), appendWithChar(StringBuilder("p:"), "t", ';'), appendMapWithChar(StringBuilder("p:"), mapOf(1 to 2), ';'),
                lowercaseChecked(Locale.ROOT, "l", "TITLE", Locale.forLanguageTag("tr"), "r"), formatChecked(arrayOf(1, 2, 3), 2, "%s-%s", "f"),
                formatChecked(arrayOf(1), 2, "%s-%s", "f"), builderWithInt(1, "a", "b").toString(), builderOf("a", "b").toString(),
                sizePair(640, 480, "k"), bindPair(source, target, 3).value),
        )
        // fromString throws on a malformed value, so this line alone checks that randomUuid yields
        // a parsable UUID.
        UUID.fromString(randomUuid("id"))
        assertFalse(synchronizedHashMap() === synchronizedHashMap())
        logWithInt(5, "n=", "T")
        assertEquals(listOf("n=5"), ShadowLog.getLogsForTag("T").map { it.msg })
        Trace.beginSection("s")
        val start = SystemClock.elapsedRealtimeNanos()
        ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(5))
        // The shadow clock moves 5 ms, which is 5 × 1,000,000 = 5,000,000 ns. endTraceElapsed
        // therefore returns nanoseconds since start, and it also closes the section opened above.
        assertEquals(5_000_000L, endTraceElapsed(start))
        assertTrue(ShadowTrace.getCurrentSections().isEmpty())
    }

    @Test
    fun closesEachKindOfResourceAndWaitsForExecutors() {
        val closed = ArrayList<String>()
        val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)!!
        object : ResourceHandle, AutoCloseable { override fun close() { closed += "handle" } }.closeResource()
        object : CameraAvailabilityMonitor(manager), AutoCloseable { override fun close() { closed += "monitor" } }.closeMonitor()
        closeAny(AutoCloseable { closed += "any" })
        assertEquals(listOf("handle", "monitor", "any"), closed)
        // An executor given as the handle or the monitor is shut down and awaited rather than
        // closed, so both pools are terminated right after.
        val pools = List(2) { Executors.newSingleThreadExecutor() }
        object : ResourceHandle, ExecutorService by pools[0] {}.closeResource()
        object : CameraAvailabilityMonitor(manager), ExecutorService by pools[1] {}.closeMonitor()
        assertTrue(pools.all { it.isTerminated })
        // A handle or monitor that is neither closeable nor an executor is rejected with
        // IllegalArgumentException. So is any other value given to closeAny.
        listOf({ object : ResourceHandle {}.closeResource() }, { CameraAvailabilityMonitor(manager).closeMonitor() }, { closeAny("x") })
            .forEach { assertThrows(IllegalArgumentException::class.java, it) }

        // An interrupt while waiting stops the tasks, and the thread is interrupted again once they end.
        val pool = Executors.newSingleThreadExecutor()
        val started = CountDownLatch(1)
        // The task returns "stopped" only if its sleep is interrupted, which shows that closeAny
        // stops running tasks instead of waiting out the 30 seconds.
        val task = pool.submit(Callable { started.countDown(); try { Thread.sleep(30_000); "slept" } catch (e: InterruptedException) { "stopped" } })
        started.await()
        // The interrupt is set before closeAny, so its wait breaks at once. Thread.interrupted()
        // then checks the restored flag and clears it.
        Thread.currentThread().interrupt()
        closeAny(pool)
        assertTrue(Thread.interrupted())
        assertEquals("stopped", task.get())
        assertTrue(pool.isTerminated)
        // Closing the shared common pool runs on a daemon thread with a bounded join, so a
        // blocking close fails on isAlive instead of hanging the run.
        val common = thread(isDaemon = true) { closeAny(ForkJoinPool.commonPool()) }
        common.join(5_000)
        assertFalse(common.isAlive)
    }

    @Test
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun failsOnTheValuesEachCheckRejects() {
        failCastIfNonNull(null)
        val error = IllegalStateException()
        // A failed Result makes newObjectRef rethrow the exact exception it holds. A successful
        // one gives a reference whose element stays null.
        assertSame(error, assertThrows(IllegalStateException::class.java) { newObjectRef(kotlin.createFailure(error)) })
        assertNull(newObjectRef("ok").element)
        listOf(
            ClassCastException::class.java to { failCastIfNonNull(1) },
            NullPointerException::class.java to { castFailure(null) },
            NullPointerException::class.java to { castFailureOnNext(listOf(null).iterator()) },
            NullPointerException::class.java to { lowercaseChecked(null, "l", "A", Locale.ROOT, "r") },
        ).forEach { (type, call) -> assertThrows(type) { call() } }
    }
}
