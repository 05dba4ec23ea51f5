/*
 * Defers a camera2 readout-start or capture-start callback, or a tracker event, as a Runnable that
 * carries three object values plus a timestamp and a frame value. The tracker constructor always
 * sets kind 2, while the camera constructor takes its kind from the caller. The run method passes
 * both long values through unchanged.
 */
package app.async

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest

import app.core.CaptureSink
import app.interop.CaptureCallbackHolder

// Forwards a readout-start or capture-start camera callback, or a tracker event, depending on kind.
class CaptureCallbackRunnable private constructor(@JvmField val kind: Int, @JvmField val subject: Any?, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val timestamp: Long, @JvmField val frame: Long) : Runnable {
    constructor(tracker: com.my.tracker.obfuscated.f0_2?, timestamp: Long, name: String?, params: com.my.tracker.obfuscated.p1_2.a_2?, frame: Long) : this(2, tracker, name, params, timestamp, frame)

    /**
     * Only kinds 0 and 1 suit this constructor; any other value sends run to the tracker branch,
     * which casts the holder to the tracker type and throws.
     */
    constructor(holder: CaptureCallbackHolder?, session: CameraCaptureSession?, request: CaptureRequest?, timestamp: Long, frame: Long, kind: Int) : this(kind, holder, session, request, timestamp, frame)

    override fun run() {
        when (kind) {
            0 -> (subject as CaptureSink as CaptureCallbackHolder).callback.onReadoutStarted(first as CameraCaptureSession, second as CaptureRequest, timestamp, frame)
            1 -> (subject as CaptureSink as CaptureCallbackHolder).callback.onCaptureStarted(first as CameraCaptureSession, second as CaptureRequest, timestamp, frame)
            else -> com.my.tracker.obfuscated.f0_2.z(subject as com.my.tracker.obfuscated.f0_2, timestamp, first as String, second as com.my.tracker.obfuscated.p1_2.a_2, frame)
        }
    }
}
