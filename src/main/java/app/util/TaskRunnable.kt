/*
 * Defers one of several callbacks that each need two objects and an int. The constructor records
 * an action id, two untyped arguments and a code. When run executes, it switches on the id, casts
 * the arguments and passes the code along. The two general constructors accept the code either
 * before or after the second argument, while the capture-sink constructor always uses id 1.
 * Several branches fan an event out to listener entries, and two complete activity-result requests
 * by their request code.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.os.Bundle

import app.activity.ActivityRegistry
import app.callbacks.IndexedCallback
import app.camera.CallbackHolder
import app.capture.CaptureSink
import app.contracts.SyncResult
import app.events.EventInvoker
import app.events.EventListenerEntry
import app.request.CaptureRequestData
import app.results.CallbackEntry
import app.results.ResultRegistry
import app.session.CaptureSinkError

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.e2_2
import com.inmobi.media.va_2
import com.inmobi.media.xi

import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener

import java.util.concurrent.CopyOnWriteArraySet

class TaskRunnable : Runnable {
    /**
     * Ids 0 through 11 have their own branch. Any other id delivers code and second to the
     * callback held by first.
     */
    @JvmField val id: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val code: Int

    /**
     * id is fixed to 1, so run reports code as a status to the sink.
     */
    constructor(sink: CaptureSink?, error: CaptureSinkError?, request: CaptureRequestData?, code: Int) {
        id = 1
        first = sink
        second = request
        this.code = code
    }

    constructor(first: Any?, code: Int, second: Any?, id: Int) {
        this.id = id
        this.first = first
        this.code = code
        this.second = second
    }

    constructor(first: Any?, second: Any?, code: Int, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.code = code
    }

    override fun run() {
        when (id) {
            0 -> {
                val entries = first as CopyOnWriteArraySet<*>
                val event = second as ListenerEvent
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // during dispatch do not change this pass. Released entries are skipped.
                for (entry in entries) {
                    entry as ListenerEntry
                    if (!entry.released) {
                        // A code of -1 marks the listener pending without recording a flag.
                        if (code != -1) {
                            entry.flags.add(code)
                        }
                        entry.pending = true
                        event.invoke(entry.listener)
                    }
                }
            }
            1 -> {
                val captureSink = first as CaptureSink
                val request = second as CaptureRequestData?
                captureSink.deliverStatus(CaptureSinkError.of(request), code)
            }
            2 -> {
                e2_2.a(first as e2_2?, second as xi?, code)
            }
            3 -> {
                va_2.a(first as xi?, second as va_2?, code)
            }
            4 -> {
                com.vungle.ads.internal.util.i_2.a(first as com.vungle.ads.internal.util.j_2?, second as Bitmap?, code)
            }
            // Same fan-out as id 0, but for EventListenerEntry and EventInvoker.
            5 -> {
                val entries = first as CopyOnWriteArraySet<*>
                val invoker = second as EventInvoker
                for (entry in entries) {
                    entry as EventListenerEntry
                    if (!entry.released) {
                        if (code != -1) {
                            entry.flags.add(code)
                        }
                        entry.pending = true
                        invoker.invoke(entry.listener)
                    }
                }
            }
            6 -> {
                val callback = first as androidx.browser.customtabs.v_2
                val extras = second as Bundle?
                callback.onGreatestScrollPercentageIncreased(code, extras)
            }
            7 -> {
                val maxAdPlacer = first as MaxAdPlacer?
                val collection = second as Collection<*>?
                MaxAdPlacer.b(maxAdPlacer, code, collection)
            }
            8 -> {
                val registry: ResultRegistry = first as ActivityRegistry
                val result = (second as SyncResult).value
                // The code is the request code. A result whose code has no registered key is
                // dropped.
                val key = registry.keysByCode.get(code) as String?
                if (key != null) {
                    val entry = registry.callbacks.get(key) as CallbackEntry?
                    val callback = entry?.callback
                    // With no callback registered, any pending entry for the key is removed and
                    // the result is stored in parsedResults for later.
                    if (callback == null) {
                        registry.pendingResults.remove(key)
                        registry.parsedResults.put(key, result)
                    } else {
                        // A callback gets the result only if the key was still marked as launched.
                        // Removing the key means a second result for the same launch is not
                        // delivered.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onActivityResult(result)
                        }
                    }
                }
            }
            9 -> {
                val registry: ResultRegistry = first as ActivityRegistry
                val exception = second as IntentSender.SendIntentException?
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                // The send failure is reported as a cancelled result for the same request code,
                // with the exception in the intent extras, so it goes through the normal result
                // path.
                registry.dispatchResult(code, Activity.RESULT_CANCELED, intent)
            }
            10 -> {
                val listeners = first as CopyOnWriteArraySet<*>?
                val event = second as ListenerSet.Event<*>?
                ListenerSet.a(listeners, code, event)
            }
            11 -> {
                val eventDispatcher = first as DrmSessionEventListener.EventDispatcher?
                val drmSessionEventListener = second as DrmSessionEventListener?
                DrmSessionEventListener.EventDispatcher.f(eventDispatcher, drmSessionEventListener, code)
            }
            else -> {
                ((first as CallbackHolder).callback as IndexedCallback).deliver(code, second)
            }
        }
    }
}
