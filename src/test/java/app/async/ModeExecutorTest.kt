/*
 * Checks that ModeExecutor hands each task to the executor, delegate or Handler that its mode
 * selects. In mode 0 it also wraps the task, so the holder's running flag is set only while the
 * task runs.
 */
package app.async

import android.os.Handler
import android.os.Looper
import app.executor.ExecutorDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModeExecutorTest {
    @Test
    fun runsEachTaskInItsModeWithTheFlagSetOnlyWhileItRuns() {
        val queued = ArrayList<Runnable>()
        val holder = ExecutorHolder { queued += it }
        val seen = ArrayList<Any?>()
        // Mode 0 only queues the task; nothing runs until the queued runnable is run.
        ModeExecutor(holder, 0).execute { seen += holder.runningFlag.get() }
        assertEquals(1, queued.size)
        queued.single().run()
        assertEquals(listOf<Any?>(true), seen)
        // After the task the flag goes back to null, not to false.
        assertNull(holder.runningFlag.get())

        ModeExecutor(ExecutorDelegate { it.run() }, 1).execute { seen += "delegate" }
        // The Handler posts to the main looper, so this task waits until the looper is idled.
        ModeExecutor(Handler(Looper.getMainLooper()), 2).execute { seen += "handler" }
        assertEquals(listOf<Any?>(true, "delegate"), seen)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(true, "delegate", "handler"), seen)
    }
}
