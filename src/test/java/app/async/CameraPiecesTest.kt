/*
 * Checks small camera2 adapters under Robolectric: tasks that forward capture callbacks, the
 * surface error logger, factories for platform output and session configurations, the tag key
 * descriptors, and awaiting a camera graph. Robolectric helpers build the session, request and
 * result objects. The callbacks record whether they received exactly those instances.
 */
package app.async

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.impl.CameraCaptureSessionImpl
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.util.Size
import app.core.CameraControl
import app.interop.CaptureCallbackHolder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CameraPiecesTest {
    @Test
    fun forwardsCaptureCallbacksWithTheirArguments() {
        val session = Shadow.newInstanceOf(CameraCaptureSessionImpl::class.java)
        val request = ReflectionHelpers.callConstructor(CaptureRequest::class.java)
        val result = TotalCaptureResultBuilder.newBuilder().build()
        // These are identity checks, so a copied or substituted session or request would read as
        // false.
        fun same(s: Any, r: Any) = s === session && r === request
        val seen = ArrayList<String>()
        val callback = object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureProgressed(s: CameraCaptureSession, r: CaptureRequest, p: CaptureResult) { seen += "progressed ${same(s, r) && p === result}" }
            override fun onReadoutStarted(s: CameraCaptureSession, r: CaptureRequest, t: Long, f: Long) { seen += "readout ${same(s, r)} $t $f" }
            override fun onCaptureStarted(s: CameraCaptureSession, r: CaptureRequest, t: Long, f: Long) { seen += "started ${same(s, r)} $t $f" }
        }
        // Kinds 0 and 1 of CaptureProgressTask both end in onCaptureProgressed with the same
        // result object. Each task gets its own holder here.
        listOf(0, 1).forEach { CaptureProgressTask(CaptureCallbackHolder(callback), session, request, result, it).run() }
        val holder = CaptureCallbackHolder(callback)
        // With one shared holder, kind 0 reports readout start and kind 1 reports capture start.
        // Each passes 5 and 6 as its two long arguments, in that order.
        listOf(0, 1).forEach { CaptureCallbackRunnable(holder, session, request, 5L, 6L, it).run() }
        assertEquals(listOf("progressed true", "progressed true", "readout true 5 6", "started true 5 6"), seen)
    }

    @Test
    fun logsOnlyRealSurfaceErrorsWhenTheTagAllows() {
        val error = RuntimeException()
        // Null and a CancellationException are not logged. Only the RuntimeException produces an
        // error entry, with the message and the throwable.
        listOf(null, CancellationException(), error).forEach { SurfaceErrorHandler.INSTANCE.invoke(it) }
        // Raising the tag's level to ASSERT stops the next error from being written, so the log
        // holds only the earlier entry.
        ShadowLog.setLoggable("CXCP", Log.ASSERT)
        SurfaceErrorHandler.INSTANCE.invoke(IllegalStateException())
        assertEquals(listOf(Triple(Log.ERROR, "Surface setup error!", error)),
            ShadowLog.getLogsForTag("CXCP").map { Triple(it.type, it.msg, it.throwable) })
    }

    @Test
    fun buildsPlatformConfigsAndTurnsOffBoundsForWidth() {
        val output = CameraConfigFactory.createOutputConfiguration(256, Size(640, 480))
        // The factory result equals a directly built platform OutputConfiguration for format 256
        // at 640 by 480.
        assertEquals(OutputConfiguration(256, Size(640, 480)), output)
        val session = CameraConfigFactory.createSessionConfiguration(SessionConfiguration.SESSION_HIGH_SPEED, listOf(output))
        assertEquals(SessionConfiguration.SESSION_HIGH_SPEED, session.sessionType)
        assertEquals(listOf(output), session.outputConfigurations)
        val builder = StaticLayout.Builder.obtain("text", 0, 4, TextPaint(), 100).setUseBoundsForWidth(true)
        // The builder starts with bounds-for-width on; after the call, the built layout reports it
        // off.
        CameraConfigFactory.disableBoundsForWidth(builder)
        assertFalse(builder.build().useBoundsForWidth)
    }

    @Test
    fun namesTheTagKeysWithTheirValueTypes() {
        // Each tag key carries its name and the Kotlin class of its value.
        assertEquals(listOf("camerax.tag_bundle" to CameraControl::class, "use_case_camera_state.tag" to Int::class),
            listOf(CameraTags.TAG_BUNDLE, CameraTags.CAMERA_STATE_TAG).map { it.name to it.type })
    }

    @Test
    fun awaitsTheGraphThatTheOwnersCreatorMakes() = runBlocking {
        val streams = mapOf("s" to 1)
        // The returned graph keeps the very streams map that was passed in, checked by identity.
        val graph = awaitCameraGraph(D.r0_2(D.M1_2()), streams, D.u1(), T.a0_2()) as K.b_2
        assertSame(streams, graph.config.streams)
    }
}
