/*
 * Implements the throttled capture step of session replay as a no-argument function with two
 * modes, chosen only by the order of constructor parameters. Mode 0 runs as the throttled draw
 * callback: under the RenderGate lock it sets captureScheduled and submits a wrapper around a
 * mode-1 task to the recorder's executor. Mode 1 runs on that executor and takes the snapshot, but
 * only if the recorder's viewListeners entry for the view still holds the same RenderGate.
 */
package norlavo

import android.view.View
import android.view.Window
import draw.RenderGate
import java.lang.ref.WeakReference

class ThrottledCaptureTask : () -> Any {
    @JvmField val mode: Int
    @JvmField val recorder: ComposeWidgetFinder
    @JvmField val view: View
    @JvmField val drawState: RenderGate
    @JvmField val window: Window?

    // Takes the snapshot when run.
    constructor(recorder: ComposeWidgetFinder, view: View, drawState: RenderGate, window: Window?) {
        mode = 1
        this.recorder = recorder
        this.view = view
        this.drawState = drawState
        this.window = window
    }

    // Schedules a snapshot on the recorder's executor when run.
    constructor(recorder: ComposeWidgetFinder, drawState: RenderGate, view: View, window: Window?) {
        mode = 0
        this.recorder = recorder
        this.drawState = drawState
        this.view = view
        this.window = window
    }

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // Scheduling is skipped while the recorder is inactive, or when the configured
                // sdkName equals the literal checked here.
                if (recorder.isActive && recorder.config.sdkName != "posthog-flutter") {
                    val capture = ThrottledCaptureTask(recorder, view, drawState, window)
                    // Only one capture may be queued per draw state at a time.
                    val scheduled = synchronized(drawState.lock) {
                        // The check and the set happen under one lock, so concurrent draw
                        // callbacks cannot both queue a capture.
                        if (!drawState.captureScheduled) {
                            drawState.captureScheduled = true
                            true
                        } else {
                            false
                        }
                    }
                    if (scheduled) {
                        try {
                            recorder.executor.value.submit(io.flutter.plugins.webviewflutter.h_2(21, capture, drawState))
                        } catch (e: Throwable) {
                            // The flag is reset when submission fails, otherwise no later draw
                            // could ever schedule a capture for this state.
                            synchronized(drawState.lock) {
                                drawState.captureScheduled = false
                            }
                            io.flutter.plugins.camerax.h_2.B(
                                "Session Replay capture submission failed: ",
                                e,
                                '.',
                                recorder.config.logger,
                            )
                        }
                    }
                }
                return Unit
            }
            else -> {
                try {
                    val listeners = recorder.viewListeners[view]
                    val currentState = listeners?.drawState
                    // The view was re-registered with another draw state meanwhile.
                    if (currentState !== drawState) {
                        return Unit
                    }
                    // Weak references are passed so the snapshot work does not keep the view or
                    // window reachable.
                    ComposeWidgetFinder.generateSnapshot(recorder, WeakReference(view), WeakReference(window))
                } catch (e: Throwable) {
                    // Snapshot failures are logged through the helper and do not propagate to the
                    // executor.
                    io.flutter.plugins.camerax.h_2.B("Session Replay generateSnapshot failed: ", e, '.', recorder.config.logger)
                }
                return Unit
            }
        }
    }
}
