/*
 * Tests CameraGraph, built from stub providers. It checks that the use-case bindings resolve to
 * shared, correctly wired instances. It also checks that device quirks and the global
 * torch-correction flag select the flash strategy and stream handler.
 */
package camera.graph

import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk
import app.async.CameraContext
import app.async.CameraControlImpl
import app.async.CapturePipelineImpl
import app.async.CaptureSupport
import app.async.CloseableSession
import app.async.ExecutorHolder
import app.async.ProviderHolderFactory
import app.async.SessionProviderHolder
import app.async.ShutdownHolder
import app.async.TaskHolder
import app.async.VideoUsageResetter
import capture.CaptureDefaults
import capture.CapturePipelineTorchCorrection
import inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quirks.CameraQuirks
import quirks.DeviceQuirk
import quirks.QuirkSet
import registry.GraphRegistry
import session.SessionConfig
import state.CameraInfoImpl
import state.CaptureRequestBuilder
import state.CameraStateAdapter
import state.RequestTemplate
import torch.ConnectivityStreamHandler
import torch.TorchAsFlashStrategy
import zoom.IntrinsicZoomCalculator

@RunWith(RobolectricTestRunner::class)
class GraphProviderTest {
    /**
     * A provider that returns the same value on every get.
     */
    private fun <T> of(value: T) = object : Provider<T> { override fun get() = value }

    private fun graph(vararg quirks: DeviceQuirk): Triple<CameraGraph, UseCaseModule, AppComponent> {
        val module = UseCaseModule("state", CameraInfoImpl())
        val app = AppComponent(AppComponent.Config(SessionConfig(), GraphRegistry()))
        // The executor runs each task at once on the calling thread, so provider work finishes
        // before the assertions.
        val holder = ExecutorHolder { it.run() }
        val scope = CameraComponent(
            of(holder), of(CameraStateAdapter()), of(ProviderHolderFactory(of(null), of(null), of(null))), of(ShutdownHolder()),
            of(VideoUsageResetter()), of(CaptureSupport()), of(CameraQuirks(QuirkSet(quirks.toList()))),
            of(IntrinsicZoomCalculator()), of(CameraContext()), of(RequestTemplate(1)), CameraComponent.DevicesModule("devices"), "trace",
        )
        // The module and the app component are returned as well, so tests can compare wired
        // instances with their sources.
        return Triple(CameraGraph(app, scope, module), module, app)
    }

    @Test
    fun wiresTheUseCaseBindingsOnceEach() {
        val (graph, module, app) = graph()
        val task = (graph.settings as Provider<*>).get() as TaskHolder
        // A second get returns the same TaskHolder, so the binding is created only once.
        assertSame(task, (graph.settings as Provider<*>).get())
        assertNull((graph.initialCap as Provider<*>).get())
        val context = (graph.baseUrl as Provider<*>).get() as UseCaseGraphContext
        assertSame(context, task.context)
        assertEquals("state", context.cameraState)
        // The context takes the camera state from the module, and its two members have selectors 0
        // and 1.
        assertEquals(listOf(0, 1), listOf(context.first.selector, context.second.selector))
        val session = ((task.usage as SessionProviderHolder).session.get()) as CloseableSession
        // The session shares the app component's session config.
        assertSame(app.config.sessionConfig, session.sessionConfig)
        val pipeline = session.capturePipeline.get() as CapturePipelineImpl
        assertSame(CaptureDefaults.defaultFlashStrategy, pipeline.flashStrategy)
        assertSame(context, (pipeline.requestBuilder as CaptureRequestBuilder).context)
        // The request builder uses the same context and the configured RequestTemplate(1).
        assertEquals(RequestTemplate(1), (pipeline.requestBuilder as CaptureRequestBuilder).template)
        val control = task.control.get() as CameraControlImpl
        // Task and session share one CameraControlImpl.
        assertSame(control, session.control.get())
        assertSame(CaptureDefaults.defaultStreamHandler, control.streamHandler)
        assertSame(module.cameraInfo, control.cameraInfo)
        // The task and the session resolve the same capture pipeline.
        assertSame(task.capturePipeline.get(), pipeline)
    }

    @Test
    fun quirksAndTheTorchFlagChooseTheStrategies() {
        val (graph, _, _) = graph(UseTorchAsFlashQuirk(), TextureViewIsClosedQuirk())
        // The flag is global, so the finally block resets it and later tests still see it off.
        CapturePipelineTorchCorrection.isEnabled = true
        try {
            val pipeline = (graph.decode as Provider<*>).get() as CapturePipelineTorchCorrection
            val plain = pipeline.pipeline.get() as CapturePipelineImpl
            // UseTorchAsFlashQuirk replaces the default flash strategy with TorchAsFlashStrategy.
            assertTrue(plain.flashStrategy is TorchAsFlashStrategy)
            val control = (graph.send as Provider<*>).get() as CameraControlImpl
            // With these quirks, the control gets a ConnectivityStreamHandler of kind 2.
            assertEquals(2, (control.streamHandler as ConnectivityStreamHandler).kind)
        } finally {
            CapturePipelineTorchCorrection.isEnabled = false
        }
    }
}
