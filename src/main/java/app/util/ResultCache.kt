/*
 * Holds four loosely typed fields whose meaning depends on the constructor used. The layouts are:
 * a bounded deque guarded by a lock, a weak-listener registry registered for connectivity
 * broadcasts, a Paint wrapper, a string template, or settings for launching a coroutine. Each
 * method assumes one of those layouts and casts the fields to match, so calling a method meant for
 * another layout fails with a ClassCastException or NullPointerException. Methods that guard
 * shared state synchronize on the lock field, so for them it must be non-null.
 */
package app.util

import app.camera.CapturedImage
import app.futures.CompleterBlock
import app.futures.ResultSink
import app.graphics.FilterHolder
import app.graphics.PaintMapper
import app.images.EvictionListener
import app.network.NetworkListener
import app.session.SessionSource
import app.tasks.ReceiverBridge

import android.content.Context
import android.content.IntentFilter
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.SparseIntArray

import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

open class ResultCache : androidx.concurrent.futures.l_2 {
    /**
     * Depending on the constructor, state is a capacity, a network type, a blend mode, a template
     * slot count, a reference count or a launch parameter.
     */
    @JvmField var state: Int = 0
    @JvmField var data: Any? = null
    @JvmField var listeners: Any? = null
    @JvmField var lock: Any? = null

    constructor(kind: Int) {
        when (kind) {
            4 -> {
                lock = Any()
                data = null
                listeners = null
                state = 0
            }
            else -> {
                data = arrayOfNulls<SparseIntArray>(9)
                listeners = ArrayList<Any?>()
                lock = androidx.core.app.i_2(this)
                state = 1
            }
        }
    }

    constructor()

    constructor(paint: Paint) {
        this.data = paint
        this.state = 3
    }

    /**
     * In bounded mode, state is the capacity and data is the deque. Items enter at the front and
     * are evicted from the back.
     */
    constructor(capacity: Int, evictionListener: EvictionListener?) {
        lock = Any()
        state = capacity
        data = ArrayDeque<Any?>(capacity)
        listeners = evictionListener
    }

    /**
     * Registers for connectivity-change broadcasts through ReceiverBridge. listeners is a
     * copy-on-write list, so it can be iterated while entries are removed.
     */
    constructor(context: Context) {
        this.data = Handler(Looper.getMainLooper())
        this.listeners = CopyOnWriteArrayList<Any?>()
        this.lock = Any()
        this.state = 0
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        Receivers.register(context, ReceiverBridge(this, 1), intentFilter)
    }

    constructor(
        kind: Int,
        text: String?,
        size: Int,
        items: ArrayList<*>?,
        bytes: ByteArray?
    ) {
        data = text
        state = size
        // A null list becomes the shared empty list. Any other list is wrapped read-only rather
        // than copied, so later changes to items stay visible.
        listeners =
            if (items == null) Collections.EMPTY_LIST else Collections.unmodifiableList(
                items
            )
        lock = bytes
    }

    constructor(
        capacity: Int,
        overflow: BufferOverflow?,
        coroutineContext: CoroutineContext?,
        flow: Flow<*>?
    ) {
        data = flow
        state = capacity
        listeners = overflow
        lock = coroutineContext
    }

    /**
     * Launches on data cast to CoroutineScope and returns the launched job. state, listeners and
     * lock are handed to CompleterBlock.
     */
    override fun attachCompleter(completer: androidx.concurrent.futures.k_2): Any? {
        return (data as CoroutineScope).launch(
            block = CompleterBlock(completer, null, listeners as SessionSource?, state, lock as ResultSink?)
        )
    }

    companion object {
        @JvmField var instance: ResultCache? = null
        @JvmField var handlerThread: HandlerThread? = null
        @JvmField var workerHandler: Handler? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ResultCache {
            // The instance is created lazily under the class lock. Later calls ignore their
            // context and return the first instance.
            if (instance == null) {
                instance = ResultCache(context)
            }
            return instance!!
        }

        // Stores the new state and notifies live listeners, dropping cleared references.
        @JvmStatic
        fun setState(state: Int, cache: ResultCache) {
            // The comparison and write happen under the lock, so the same new value is not
            // announced twice. Notification runs outside the lock over the copy-on-write snapshot,
            // which is why removing a cleared reference mid-loop is allowed.
            synchronized(cache.lock!!) {
                if (cache.state == state) {
                    return
                }
                cache.state = state
            }
            val references = cache.listeners as CopyOnWriteArrayList<Any?>
            val it = references.iterator()
            while (it.hasNext()) {
                val next = it.next() as WeakReference<*>
                val listener = next.get() as NetworkListener?
                if (listener != null) {
                    listener.onNetworkType(state)
                } else {
                    references.remove(next)
                }
            }
        }
    }

    // Joins the template parts, filling each slot by its type: 1 text, 2 and 4 long values, 3 int value.
    fun format(text: String?, longValue: Long, intValue: Int, otherLongValue: Long): String {
        // Example with state 2, parts ["a", "b", "c"] and types [1, 3]. The result is "a", then
        // text, then "b", then formats[1] applied to intValue, then "c". parts needs state+1
        // entries, and a type outside 1 to 4 adds nothing for its slot.
        val parts = data as Array<String>
        val formats = lock as Array<String>
        val builder = StringBuilder()
        var index = 0
        while (true) {
            if (index >= state) {
                builder.append(parts[state])
                return builder.toString()
            }
            builder.append(parts[index])
            val type = (listeners as IntArray)[index]
            if (type == 1) {
                builder.append(text)
            } else if (type == 2) {
                builder.append(String.format(Locale.US, formats[index], longValue))
            } else if (type == 3) {
                builder.append(String.format(Locale.US, formats[index], intValue))
            } else if (type == 4) {
                builder.append(String.format(Locale.US, formats[index], otherLongValue))
            }
            index++
        }
    }

    fun takeLast(): Any? {
        synchronized(lock!!) {
            // removeLast throws NoSuchElementException when the deque is empty.
            return (data as ArrayDeque<Any?>).removeLast()
        }
    }

    @Throws(Exception::class)
    fun offer(item: Any?) {
        var removeLast: Any? = null
        synchronized(lock!!) {
            // When the deque already holds state items, the last one is removed before the new
            // item goes to the front, so size never exceeds the capacity. Calling takeLast while
            // holding the same monitor works because monitors are reentrant.
            if ((data as ArrayDeque<Any?>).size >= state) {
                removeLast = takeLast()
            }
            (data as ArrayDeque<Any?>).addFirst(item)
        }
        // The evicted item is closed outside the lock, and only when an eviction listener was
        // supplied. In that case the item must be a CapturedImage.
        if ((listeners as EvictionListener?) != null && removeLast != null) {
            val closeable: AutoCloseable = removeLast as CapturedImage
            closeable.close()
        }
    }

    fun getState(): Int {
        synchronized(lock!!) {
            return state
        }
    }

    fun getLimit(): Int {
        return when (state) {
            // State 2 gives 2048, state 3 gives 512, and every other state gives 0.
            2 -> 2048
            3 -> 512
            else -> 0
        }
    }

    val isEmpty: Boolean
        get() {
            synchronized(lock!!) {
                return (data as ArrayDeque<Any?>).isEmpty()
            }
        }

    /**
     * Treats state as a reference count: each call drops one. The call that reaches zero quits the
     * HandlerThread held in listeners and clears both fields.
     */
    fun release() {
        synchronized(lock!!) {
            android.support.v4.media.session.b_2.v(state > 0)
            state--
            if (state == 0) {
                val thread = listeners as HandlerThread?
                if (thread != null) {
                    thread.quit()
                    listeners = null
                    data = null
                }
            }
        }
    }

    /**
     * f is scaled to 0–255 and rounded half to even. For example, 0.5 gives 127.5, which rint
     * turns into 128.
     */
    fun setAlpha(f: Float) {
        (data as Paint).alpha = Math.rint((f * 255.0f).toDouble()).toFloat().toInt()
    }

    fun setBlendMode(i: Int) {
        // The Paint constructor sets state to 3, so a first call with 3 leaves the paint
        // unchanged. Otherwise, API 29 and up set a BlendMode, and older versions set a PorterDuff
        // xfermode.
        if (state == i) {
            return
        }
        state = i
        val paint = data as Paint
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            paint.blendMode = PaintMapper.toBlendMode(i)
        } else {
            paint.setXfermode(PorterDuffXfermode(PaintMapper.toPorterDuffMode(i)))
        }
    }

    fun setColor(color: Long) {
        (data as Paint).color = PaintMapper.toArgb(color)
    }

    fun setColorFilter(filter: FilterHolder?) {
        // The holder is kept in lock, and a null filter clears the paint's color filter.
        lock = filter
        (data as Paint).colorFilter = filter?.colorFilter
    }

    /**
     * Only 1 selects stroke. Any other value, including 0, means fill.
     */
    fun setStyle(i: Int) {
        (data as Paint).setStyle(if (i == 1) Paint.Style.STROKE else Paint.Style.FILL)
    }
}
