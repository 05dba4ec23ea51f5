/*
 * Packs one call into a Runnable: kind picks the branch in run, and that branch casts target and
 * argument to the types it expects. Kinds 0 and 3 send a first-frame analytics event and may
 * notify the player's listeners, kind 1 reports a completed capture sequence, kinds 2 and 4 to 12
 * forward the three values elsewhere, and any other kind records replay touches. The fields are
 * fixed at construction, so a kind paired with the wrong types fails only in run, with a
 * ClassCastException.
 */
package app.dispatch

import app.callback.TimedStringCallback
import app.camera.CameraSession
import app.camera.CaptureRequestData
import app.capture.CaptureSink
import app.capture.callback.CaptureCallbackHolder
import app.codec.CodecHolder
import app.events.EventAction
import app.media.MediaPlayerListener
import app.media.analytics.FirstFrameEvent
import app.replay.ReplayTouchRecorder
import com.google.firebase.remoteconfig.b_2
import com.applovin.impl.n5_2
import com.bytedance.sdk.component.wu.fm.ajl
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.google.android.gms.tasks.TaskCompletionSource
import com.my.tracker.ads.AdEvent
import com.my.tracker.miniapps.MiniAppEvent
import com.my.tracker.obfuscated.f0_2
import com.posthog.internal.replay.RRMouseInteraction
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.view.MotionEvent

class TaskRunnable : Runnable {
    /**
     * Selects the branch in run. Values 0 to 12 each have their own branch, and every other value,
     * negatives included, goes to the touch branch.
     */
    @JvmField val kind: Int

    @JvmField val timestamp: Long

    @JvmField val target: Any?

    @JvmField val argument: Any?

    constructor(timestamp: Long, target: String, argument: Context) {
        // Kind 6 matches the branch that casts target to String and argument to Context.
        this.kind = 6
        this.timestamp = timestamp
        this.target = target
        this.argument = argument
    }

    constructor(target: FlutterFirebaseAnalyticsPlugin, timestamp: Long, argument: TaskCompletionSource<*>) {
        this.kind = 12
        this.target = target
        this.timestamp = timestamp
        this.argument = argument
    }

    /**
     * In this general form the caller picks kind and must supply the target and argument types
     * that its branch casts to.
     */
    constructor(target: Any?, argument: Any?, timestamp: Long, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.timestamp = timestamp
    }

    override fun run() {
        when (kind) {
            0 -> {
                val notifier = target as VideoFrameNotifier
                val output = argument
                val time = timestamp
                val listener = notifier.listener
                val agent = listener.player
                val relay = agent.analytics
                // Read once and used for both the analytics call and the event it carries.
                val eventTime = relay.currentEventTime()
                // Kind 0 passes 1 as the last FirstFrameEvent argument, and kind 3 passes 0.
                relay.sendEvent(
                    eventTime,
                    26,
                    FirstFrameEvent(eventTime, output, time, 1),
                )
                // Compares references, so listeners hear of the frame only when it went to the
                // player's current output.
                if (agent.videoOutput === output) {
                    agent.listeners.sendEvent(26, b_2(27))
                }
            }
            1 -> {
                val sink = target as CaptureSink
                val session = argument as CameraCaptureSession
                val frameNumber = timestamp
                // The same target is also cast to CaptureCallbackHolder, so it must implement both
                // types.
                val holder = sink as CaptureCallbackHolder
                val inner = holder.callback
                // -1 is passed where the sequence id goes, and the stored long becomes the frame
                // number.
                inner.onCaptureSequenceCompleted(session, -1, frameNumber)
            }
            2 -> (target as CameraSession).process(argument as CaptureRequestData, timestamp)
            3 -> {
                val holder = target as CodecHolder
                val output = argument
                val time = timestamp
                val listener = holder.listener as MediaPlayerListener
                val agent = listener.player
                val relay = agent.analytics
                val eventTime = relay.currentEventTime()
                relay.sendEvent(
                    eventTime,
                    26,
                    FirstFrameEvent(eventTime, output, time, 0),
                )
                if (agent.videoOutput === output) {
                    agent.listeners.sendEvent(26, EventAction(5))
                }
            }
            // Kinds 4 to 12 each forward target, argument and timestamp to a single call, in the
            // argument order that call takes.
            4 -> n5_2.a(target as n5_2, argument as Thread, timestamp)
            5 -> ajl.a(target as ajl, argument as Runnable, timestamp)
            6 -> ActivityLifecycleTracker.b(
                timestamp,
                target as String,
                argument as Context,
            )
            7 -> f0_2.G(target as f0_2, argument as AdEvent, timestamp)
            8 -> f0_2.l(target as f0_2, argument as String, timestamp)
            9 -> f0_2.B(target as f0_2, argument as MiniAppEvent, timestamp)
            10 -> (target as TimedStringCallback).invoke(argument as String, timestamp)
            11 -> VideoRendererEventListener.EventDispatcher.g(
                target as VideoRendererEventListener.EventDispatcher,
                argument,
                timestamp,
            )
            12 -> FlutterFirebaseAnalyticsPlugin
                .n(target as FlutterFirebaseAnalyticsPlugin, timestamp, argument as TaskCompletionSource<*>)
            else -> {
                val observer = target as ReplayTouchRecorder
                val devEvent = argument as MotionEvent
                val time = timestamp
                // A failure while recording is logged instead of being thrown out of run.
                try {
                    if (observer.isRecording) {
                        // Only touch-down and touch-up actions are recorded
                        val action = devEvent.action and MotionEvent.ACTION_MASK
                        // For example, a second finger going down is 0x0105, which masks to 5
                        // (ACTION_POINTER_DOWN) and is skipped, as move and cancel are.
                        if (action != MotionEvent.ACTION_DOWN) {
                            if (action == MotionEvent.ACTION_UP) {
                                observer.recordTouch(time, devEvent, RRMouseInteraction.TouchEnd)
                            }
                        } else {
                            observer.recordTouch(time, devEvent, RRMouseInteraction.TouchStart)
                        }
                    }
                } catch (ex: Throwable) {
                    observer.config.logger.log("Executor#OnTouchEventListener $devEvent failed: $ex.")
                } finally {
                    // Recycled on every path, whether or not recording is on and even after a
                    // failure, so the event must not be used once this has run.
                    devEvent.recycle()
                }
            }
        }
    }
}
