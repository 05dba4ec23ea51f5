/*
 * Passes calls straight through to Android framework APIs for tracing, audio recording, content
 * capture sessions and insets. Each method forwards its arguments to a single framework call and
 * keeps no state. Callers own the sessions, records and callbacks they pass in and must make sure
 * the running platform provides these APIs.
 */
package platform

import android.graphics.Insets
import android.media.AudioRecord
import android.media.AudioRecordingConfiguration
import android.os.Trace
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import audio.AudioRecordingCallback
import concurrency.CallbackExecutor

object PlatformCompat {
    /**
     * Read on each access, so it shows whether tracing is enabled at that moment.
     */
    val isTracing: Boolean
        get() = Trace.isEnabled()

    /**
     * Null when the record is not currently recording.
     */
    fun getActiveRecordingConfiguration(audioRecord: AudioRecord): AudioRecordingConfiguration? =
        audioRecord.activeRecordingConfiguration

    fun beginAsyncSection(
        methodName: String,
        cookie: Int,
    ) {
        // A section is closed by endAsyncSection with the same name and cookie; the cookie lets
        // overlapping sections that share one name be told apart.
        Trace.beginAsyncSection(methodName, cookie)
    }

    fun endAsyncSection(
        methodName: String,
        cookie: Int,
    ) {
        Trace.endAsyncSection(methodName, cookie)
    }

    /**
     * Null when the view has no content capture session.
     */
    fun getContentCaptureSession(view: View): ContentCaptureSession? = view.getContentCaptureSession()

    /**
     * The parameters come in the opposite order from Trace.setCounter, and the Int is widened to
     * Long.
     */
    fun setCounter(
        counter: Int,
        counterName: String,
    ) {
        Trace.setCounter(counterName, counter.toLong())
    }

    /**
     * Reports whether the framework is silencing this recording client in the given configuration.
     */
    fun isClientSilenced(configuration: AudioRecordingConfiguration): Boolean {
        return configuration.isClientSilenced
    }

    /**
     * Builds the structure for a virtual child of parentId; it is then reported through
     * notifyViewAppeared.
     */
    fun newVirtualViewStructure(
        captureSession: ContentCaptureSession,
        parentId: AutofillId,
        virtualId: Long,
    ): ViewStructure = captureSession.newVirtualViewStructure(parentId, virtualId)

    fun notifyViewTextChanged(
        captureSession: ContentCaptureSession,
        autofillId: AutofillId,
        text: String,
    ) {
        captureSession.notifyViewTextChanged(autofillId, text)
    }

    /**
     * Pass the same callback instance that was registered, or nothing is removed.
     */
    fun unregisterRecordingCallback(
        audioRecord: AudioRecord,
        callback: AudioRecordingCallback,
    ) {
        audioRecord.unregisterAudioRecordingCallback(callback)
    }

    /**
     * Recording callbacks are delivered on the given executor.
     */
    fun registerRecordingCallback(
        audioRecord: AudioRecord,
        executor: CallbackExecutor,
        callback: AudioRecordingCallback,
    ) {
        audioRecord.registerAudioRecordingCallback(executor, callback)
    }

    /**
     * Reports a single view as gone; notifyViewsDisappeared reports many virtual children at once.
     */
    fun notifyViewDisappeared(
        captureSession: ContentCaptureSession,
        autofillId: AutofillId,
    ) {
        captureSession.notifyViewDisappeared(autofillId)
    }

    /**
     * Makes an id for the virtual child virtualId under parentId, for use with the notify methods.
     */
    fun newAutofillId(
        captureSession: ContentCaptureSession,
        parentId: AutofillId,
        virtualId: Long,
    ): AutofillId = captureSession.newAutofillId(parentId, virtualId)

    /**
     * Reports several virtual children of one parent id as gone in a single call.
     */
    fun notifyViewsDisappeared(
        captureSession: ContentCaptureSession,
        autofillId: AutofillId,
        virtualIds: LongArray,
    ) {
        captureSession.notifyViewsDisappeared(autofillId, virtualIds)
    }

    /**
     * Arguments go in left, top, right, bottom order, as Insets.of expects.
     */
    fun insetsOf(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ): Insets = Insets.of(left, top, right, bottom)

    /**
     * Pairs with newVirtualViewStructure: the structure built there is reported here as appeared.
     */
    fun notifyViewAppeared(
        captureSession: ContentCaptureSession,
        viewStructure: ViewStructure,
    ) {
        captureSession.notifyViewAppeared(viewStructure)
    }
}
