/*
 * Builds one camera binding per call to get, choosing it by index. Its inputs come from the app
 * component, the camera component scope and the providers stored in a CameraGraph. Bindings depend
 * on one another through those graph fields, and most of them read the UseCaseGraphContext from
 * graph.baseUrl. Pipelines and sessions receive sibling providers unresolved, so those are built
 * later by the receiver. Some bindings pick an implementation from camera quirks or a flag.
 * Indexes 0 to 11 are handled, and any other index throws AssertionError.
 */
package camera.graph

import capture.CaptureDefaults
import capture.CapturePipelineTorchCorrection
import capture.FlashStrategy
import capture.SurfaceStreamHandler

import app.async.ProviderHolderFactory
import app.async.CloseableSession
import app.async.CameraUseCase
import app.async.CapturePipelineImpl
import app.async.CameraControlImpl
import app.async.CaptureSupport
import app.async.ExecutorHolder
import app.async.VideoUsageResetter
import app.async.ShutdownHolder
import app.async.CapturePipeline
import app.async.SessionProviderHolder
import app.async.TaskHolder
import app.async.UsageEvent
import app.async.CameraContext

import registry.GraphRegistry

import session.SessionConfig

import android.util.Log

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk

import checks.Preconditions

import inject.Provider

import logging.Logger

import quirks.CameraQuirks

import torch.ConnectivityStreamHandler
import torch.TorchAsFlashStrategy

import state.CameraInfoImpl
import state.CaptureRequestBuilder
import state.CameraStateAdapter
import state.RequestTemplate

import zoom.IntrinsicZoomCalculator

/** Creates the binding selected by [index] from the component scopes and the [graph] providers. */
class GraphProvider(
    @JvmField val appComponent: AppComponent,
    @JvmField val scope: CameraComponent,
    @JvmField val graph: CameraGraph,
    @JvmField val index: Int,
) : Provider<Any?> {

    /**
     * Calling get on a graph field builds that binding now. Passing the field itself as a Provider
     * hands construction to the receiver.
     */
    override fun get(): Any? {
        return when (index) {
            0 -> {
                // Resolving baseUrl and isFatalRecord here builds those bindings first. Send,
                // describe and decode are handed over as providers and are built only when
                // TaskHolder asks for them.
                val useCaseGraphContext = (graph.baseUrl as Provider<*>).get() as UseCaseGraphContext
                val executorHolder = scope.executorHolder.get() as ExecutorHolder
                // The initialCap binding must be null. Index 2 always returns null, so this throw
                // fires only if that field holds some other provider.
                if ((graph.initialCap as Provider<*>).get() != null) {
                    throw ClassCastException()
                }
                val usageEvent = (graph.isFatalRecord as Provider<*>).get() as UsageEvent
                val send = graph.send as Provider<*>
                val describe = graph.describe as Provider<*>
                val decode = graph.decode as Provider<*>
                TaskHolder(useCaseGraphContext, executorHolder, usageEvent, send, describe, decode)
            }

            1 -> {
                // recordsLabel holds the UseCaseModule only in the graph form, so this cast fails
                // for a queue-form graph.
                val useCaseModule = graph.recordsLabel as UseCaseModule
                val cameraStateAdapter = scope.cameraStateAdapter.get() as CameraStateAdapter
                // This message is written only when the "CXCP" tag allows debug output.
                if (Logger.isLoggable(Log.DEBUG, "CXCP")) {
                    Log.d("CXCP", "Prepared UseCaseGraphContext (Deferred)")
                }
                // Both callbacks wrap the same module and differ only by selector. The first
                // callback opens the context's argument list and the second closes it.
                val firstCallback = ModuleCallback(useCaseModule, 0)
                val secondCallback = ModuleCallback(useCaseModule, 1)
                val cameraState = useCaseModule.cameraState
                UseCaseGraphContext(firstCallback, cameraStateAdapter, cameraState, secondCallback)
            }

            // The cast still runs, so a graph whose recordsLabel is not a UseCaseModule fails here
            // instead of returning null.
            2 -> {
                // This binding has no value.
                graph.recordsLabel as UseCaseModule
                null
            }

            3 -> {
                // The session binding, index 4 behind isRetriableStatusCode, is passed unresolved,
                // so creating this holder does not build the session.
                val sessionProvider = graph.isRetriableStatusCode as Provider<*>
                val executorHolder = scope.executorHolder.get() as ExecutorHolder
                SessionProviderHolder(sessionProvider, executorHolder)
            }

            // Takes the pipeline (decode), use case (maxQueueSize) and control (send) providers
            // unresolved. It resolves only the graph context, the executor and the session config
            // from the app config.
            4 -> CloseableSession(
                graph.decode as Provider<*>,
                graph.maxQueueSize as Provider<*>,
                (graph.baseUrl as Provider<*>).get() as UseCaseGraphContext,
                graph.send as Provider<*>,
                scope.executorHolder.get() as ExecutorHolder,
                appComponent.config.sessionConfig as SessionConfig,
            )

            5 -> {
                val capturePipelineImplProvider = graph.flushIntervalSeconds as Provider<*>
                val capturePipelineTorchCorrectionProvider = graph.encode as Provider<*>
                val capturePipeline: CapturePipeline
                // Only the chosen provider is resolved, so the other pipeline is never built by
                // this call. The torch-correcting one itself holds the index 6 provider.
                if (CapturePipelineTorchCorrection.isEnabled) {
                    capturePipeline = capturePipelineTorchCorrectionProvider.get() as CapturePipeline
                } else {
                    capturePipeline = capturePipelineImplProvider.get() as CapturePipeline
                }
                Preconditions.checkNotNull(capturePipeline)
                capturePipeline
            }

            6 -> {
                val requestBuilder = (graph.initialFlushAt as Provider<*>).get() as CaptureRequestBuilder
                val providerHolderFactory = scope.providerHolderFactory.get() as ProviderHolderFactory
                val shutdownHolder = scope.shutdownHolder.get() as ShutdownHolder
                val videoUsageResetter = scope.videoUsageResetter.get() as VideoUsageResetter
                val executorHolder = scope.executorHolder.get() as ExecutorHolder
                val captureSupport = scope.captureSupport.get() as CaptureSupport
                val cameraQuirks = scope.cameraQuirks.get() as CameraQuirks
                val cameraDevices = scope.devicesModule.cameraDevices()
                val intrinsicZoomCalculator = scope.intrinsicZoomCalculator.get() as IntrinsicZoomCalculator
                // TorchAsFlashStrategy replaces the default strategy only when
                // UseTorchAsFlashQuirk is among the camera's quirks.
                val flashStrategy: FlashStrategy =
                    if (cameraQuirks.quirks().contains(UseTorchAsFlashQuirk::class.java)) {
                        TorchAsFlashStrategy(cameraQuirks, cameraDevices, intrinsicZoomCalculator)
                    } else {
                        CaptureDefaults.defaultFlashStrategy
                    }
                val cameraContext = scope.cameraContext.get() as CameraContext
                // The use case provider is kept unresolved, while the graph context is resolved
                // right away.
                val useCaseProvider = graph.maxQueueSize as Provider<*>
                val useCaseGraphContext = (graph.baseUrl as Provider<*>).get() as UseCaseGraphContext
                CapturePipelineImpl(
                    requestBuilder,
                    providerHolderFactory,
                    shutdownHolder,
                    videoUsageResetter,
                    executorHolder,
                    captureSupport,
                    flashStrategy,
                    cameraContext,
                    useCaseProvider,
                    useCaseGraphContext,
                )
            }

            7 -> {
                val cameraContext = scope.cameraContext.get() as CameraContext
                val useCaseGraphContext = (graph.baseUrl as Provider<*>).get() as UseCaseGraphContext
                val requestTemplate = scope.requestTemplate.get() as RequestTemplate
                val executorHolder = scope.executorHolder.get() as ExecutorHolder
                val tracing = scope.tracing()
                // Tracing comes from the scope on each call, and the request template from the
                // scope's provider.
                CaptureRequestBuilder(cameraContext, useCaseGraphContext, requestTemplate, executorHolder, tracing)
            }

            8 -> {
                val useCaseGraphContext = (graph.baseUrl as Provider<*>).get() as UseCaseGraphContext
                val tracing = scope.tracing()
                CameraUseCase(useCaseGraphContext, tracing)
            }

            // Receives the index 6 provider rather than a pipeline, so constructing this binding
            // does not construct the plain pipeline.
            9 -> CapturePipelineTorchCorrection(
                scope.cameraContext.get() as CameraContext,
                graph.flushIntervalSeconds as Provider<*>,
                scope.executorHolder.get() as ExecutorHolder,
                scope.shutdownHolder.get() as ShutdownHolder,
            )

            10 -> {
                val executorHolder = scope.executorHolder.get() as ExecutorHolder
                val graphRegistry = appComponent.config.graphRegistry as GraphRegistry
                Preconditions.checkNotNull(graphRegistry)
                val cameraQuirks = scope.cameraQuirks.get() as CameraQuirks
                val quirks = cameraQuirks.quirks()
                // Any one of the three quirks switches to ConnectivityStreamHandler. With none of
                // them present, the default handler is used.
                val streamHandler: SurfaceStreamHandler =
                    if (!quirks.contains(ConfigureSurfaceToSecondarySessionFailQuirk::class.java)
                        && !quirks.contains(PreviewOrientationIncorrectQuirk::class.java)
                        && !quirks.contains(TextureViewIsClosedQuirk::class.java)
                    ) {
                        CaptureDefaults.defaultStreamHandler
                    } else {
                        ConnectivityStreamHandler(2, false)
                    }
                // describe resolves to the module's cameraInfo through index 11 and is cast here
                // to CameraInfoImpl.
                val cameraInfo = (graph.describe as Provider<*>).get() as CameraInfoImpl
                CameraControlImpl(executorHolder, graphRegistry, streamHandler, cameraInfo)
            }

            // Returns the module's existing cameraInfo instead of building a new object.
            11 -> (graph.recordsLabel as UseCaseModule).cameraInfo

            else -> throw AssertionError(index)
        }
    }
}
