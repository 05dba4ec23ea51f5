/*
 * Implements a one-argument function object whose invoke picks one of eleven behaviours by
 * caseIndex: cases 0 to 9 plus a fallback for any other value. Each branch casts the captured
 * owner and argument, and the call-time parameter, to the types that branch expects. The branches
 * wire draw and layout listeners onto a view for session replay, forward to ad renderer helpers,
 * post a logs payload, stream JSON request bodies, unregister a push token, append headers, pass
 * completion results between deferred types, and remove a registry entry. The creator must pair
 * caseIndex with an owner and argument of matching types, otherwise the casts throw when invoke
 * runs.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package norlavo

import android.app.Activity
import android.graphics.Point
import android.view.View
import android.view.Window
import androidx.concurrent.futures.k_2
import api.ApiSender
import api.BooleanRecord
import api.PushTokenManager
import api.PushTokenRecord
import camera.graph.DeferredTask
import com.posthog.internal.PostHogFlagsRequest
import com.posthog.internal.`PostHogApi$flags$lambda$9$$inlined$serialize$1`
import com.posthog.internal.`PostHogApi$snapshot$lambda$4$$inlined$serialize$1`
import common.GlobalLayoutListener
import compose.ComposeTestRoot
import compose.ComposeTestRootHolder
import content.BaseContent
import app.blocking.Cancellable
import app.blocking.CompletableTarget
import app.blocking.DeferredImpl
import draw.RenderGate
import draw.ThrottledDrawListener
import draw.ViewListeners
import http.HeaderEntry
import http.HeaderNames
import http.HeadersBuilder
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import logs.EventRecord
import org.zaldetra.sdk.ads.banner.render.AdRendererImpl
import requests.BodyWriter
import util.SdkUtils

/**
 * Single-argument callback whose behaviour is selected by [caseIndex];
 * [owner] and [argument] are the values captured for that case.
 */
class CallbackDispatcher(
    @JvmField val caseIndex: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
) : (Any?) -> Any? {
    /**
     * Selects case 6, with the manager as owner and the record as argument; the bearer token is
     * supplied later, as the invoke argument.
     */
    constructor(sender: PushTokenManager, intent: PushTokenRecord, bearerToken: Boolean) : this(
        6,
        sender,
        intent,
    )

    /**
     * Casts are unchecked for generic types and throw ClassCastException on other mismatches;
     * every branch returns Unit except cases 1 and 2, which return whatever the renderer helpers
     * return.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // The owner here is the recorder that keeps the viewListeners map, which
            // ThrottledCaptureTask later reads to confirm that its draw state is still current.
            val recorder = owner as ComposeWidgetFinder
            val config = recorder.config
            val window = argument as Window?
            val view = p1 as View
            try {
                val drawState = RenderGate()
                val mainHandler = recorder.mainHandler
                val dateProvider = config.dateProvider
                // The draw callback and the throttled callback share one RenderGate, so both
                // observe the same per-view draw state.
                val onDrawCallback = DeferredTask(recorder, view, drawState, 17)
                // This argument order selects the scheduling mode of ThrottledCaptureTask, not the
                // snapshot mode.
                val onDrawThrottlerCallback = ThrottledCaptureTask(recorder, drawState, view, window)
                val drawListener = ThrottledDrawListener(view, mainHandler, dateProvider, onDrawCallback, onDrawThrottlerCallback)
                // Draw events are only observed while the view is attached.
                if (SdkUtils.isAttached(view)) {
                    view.viewTreeObserver?.addOnDrawListener(drawListener)
                }
                val layoutListener = GlobalLayoutListener(drawState, 2)
                // The global layout listener is added even when the view is detached, unlike the
                // draw listener above.
                view.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
                val listeners = ViewListeners(drawListener, layoutListener, drawState)
                // Replaces any earlier entry for the same view; a queued snapshot task holding the
                // old RenderGate then finds a different state and skips its capture.
                recorder.viewListeners[view] = listeners
            } catch (e: Throwable) {
                // Any failure during wiring is caught and handed to the helper with a message
                // prefix, the exception and the configured logger, so the callback still returns
                // Unit.
                io.flutter.plugins.camerax.h_2.B("Session Replay onDecorViewReady failed: ", e, '.', config.logger)
            }
            Unit
        }
        1 -> {
            val renderer = owner as AdRendererImpl
            val rootView = argument as Activity?
            val popupHost = p1 as Activity?
            AdRendererImpl.a(renderer, rootView, popupHost)
        }
        2 -> {
            val renderer = owner as AdRendererImpl
            val rootViewProvider = argument as () -> Any?
            val point = p1 as Point?
            AdRendererImpl.e(renderer, rootViewProvider, point)
        }
        3 -> {
            val sender = owner as ApiSender
            // The Lazy computes the user resource attributes on first access and then reuses the
            // cached map on later sends.
            val resourceAttributes = argument as Lazy<Map<String, Any?>>
            val records = p1 as List<EventRecord>
            val userResourceAttributes = resourceAttributes.value
            val config = sender.config
            val sdkName = config.sdkName
            val sdkVersion = config.sdkVersion
            val attributes = LinkedHashMap<String, Any?>()
            // User attributes are copied first, so the two telemetry SDK keys written next
            // overwrite any user entry with the same name.
            attributes.putAll(userResourceAttributes)
            attributes["telemetry.sdk.name"] = sdkName
            attributes["telemetry.sdk.version"] = sdkVersion
            // Each record becomes one log entry; optional fields are added only when they are
            // non-null, and feature flags only when the collection is non-empty.
            val logRecords = records.map { record ->
                val recordAttributes = LinkedHashMap<String, Any?>()
                val distinctId = record.distinctId
                val severity = record.severity
                val featureFlags = record.featureFlags
                if (distinctId != null) {
                    recordAttributes["posthogDistinctId"] = distinctId
                }
                val sessionId = record.sessionId
                if (sessionId != null) {
                    recordAttributes["sessionId"] = sessionId
                }
                val screenName = record.screenName
                if (screenName != null) {
                    recordAttributes["screen.name"] = screenName
                }
                val appState = record.appState
                if (appState != null) {
                    recordAttributes["app.state"] = appState
                }
                if (featureFlags.isNotEmpty()) {
                    recordAttributes["feature_flags"] = featureFlags
                }
                // Record attributes go in last, so a record attribute named, for example,
                // sessionId replaces the value taken from record.sessionId.
                recordAttributes.putAll(record.attributes)
                val logRecord = LinkedHashMap<String, Any?>()
                logRecord["timeUnixNano"] = record.timeUnixNano
                logRecord["observedTimeUnixNano"] = record.observedTimeUnixNano
                logRecord["severityNumber"] = severity.number()
                logRecord["severityText"] = severity.text()
                logRecord["body"] = mapOf("stringValue" to record.body)
                // The attributes key is left out entirely when no attributes were gathered, rather
                // than sent as an empty list.
                if (recordAttributes.isNotEmpty()) {
                    logRecord["attributes"] = SdkUtils.toAttributes(recordAttributes)
                }
                val traceId = record.traceId
                if (traceId != null) {
                    logRecord["traceId"] = traceId
                }
                val spanId = record.spanId
                if (spanId != null) {
                    logRecord["spanId"] = spanId
                }
                val flags = record.flags
                if (flags != null) {
                    // flags is converted with toInt before it is placed in the map.
                    logRecord["flags"] = flags.toInt()
                }
                logRecord
            }
            // OTLP-style logs payload.
            val payload = mapOf(
                "resourceLogs" to listOf(
                    mapOf(
                        "resource" to mapOf("attributes" to SdkUtils.toAttributes(attributes)),
                        "scopeLogs" to listOf(
                            mapOf(
                                "scope" to mapOf("name" to sdkName, "version" to sdkVersion),
                                "logRecords" to logRecords,
                            ),
                        ),
                    ),
                ),
            )
            // The API key is appended to the query string as is, with no encoding applied here.
            val url = sender.host() + "/i/v1/logs?token=" + config.apiKey
            sender.execute(sender.buildRequest(url, "POST", BodyWriter(sender, payload, url, 9)), false)
            Unit
        }
        4 -> {
            val sender = owner as ApiSender
            val apiEvents = argument as List<*>
            val outputStream = p1 as OutputStream
            // Cases 4 and 5 differ only in the payload and the serializer type token; both write
            // UTF-8 JSON through an 8192-character buffer.
            val serializer = sender.config.serializer()
            val charset = Charsets.UTF_8
            val streamWriter = OutputStreamWriter(outputStream, charset)
            val writer: Writer = BufferedWriter(streamWriter, 8192)
            serializer.gson.toJson(apiEvents, `PostHogApi$snapshot$lambda$4$$inlined$serialize$1`().type, writer)
            // The flush is required because the buffered writer may still hold output; the writer
            // is not closed, so the caller's stream stays open.
            writer.flush()
            Unit
        }
        5 -> {
            val sender = owner as ApiSender
            val apiPayload = argument as PostHogFlagsRequest
            val outputStream = p1 as OutputStream
            val serializer = sender.config.serializer()
            val charset = Charsets.UTF_8
            val streamWriter = OutputStreamWriter(outputStream, charset)
            val writer: Writer = BufferedWriter(streamWriter, 8192)
            serializer.gson.toJson(apiPayload, `PostHogApi$flags$lambda$9$$inlined$serialize$1`().type, writer)
            writer.flush()
            Unit
        }
        6 -> {
            val sender = owner as PushTokenManager
            val intent = argument as PushTokenRecord
            val bearerToken = p1 as String?
            if (sender.isClosed) {
                Unit
            } else if (sender.pendingUnregistration() != intent) {
                Unit
            } else {
                val identity = sender.registration()
                // If the device is still registered under the same distinct id and app id, the
                // token is still in use, so only the pending intent is cleared and no DELETE is
                // sent.
                if (identity != null && intent.distinctId() == sender.sdk.identity.distinctId() &&
                    intent.appId() == identity.appId()
                ) {
                    sender.clearPending(intent)
                } else {
                    try {
                        sender.api.pushTokenRequest(
                            "DELETE",
                            intent.distinctId(),
                            intent.deviceToken(),
                            intent.appId(),
                            bearerToken,
                        )
                        sender.clearPending(intent)
                        sender.config.logger.log("Push notification token unregistered successfully.")
                    } catch (throwable: Throwable) {
                        // Failures that are not BooleanRecord yield a null apiError and fall
                        // through to the retry branch.
                        val apiError = throwable as? BooleanRecord
                        val statusCode = apiError?.statusCode
                        // Rate limits, server errors and non-API failures are retried later.
                        if (apiError != null && apiError.statusCode != 429 && apiError.statusCode !in 500..599) {
                            if (statusCode == null || statusCode != 401) {
                                sender.clearPending(intent)
                                val statusLabel: Any = statusCode ?: "none"
                                sender.config.logger.log("Push unregister failed (status $statusLabel): $throwable. Dropping (best-effort).")
                            } else {
                                sender.config.logger.log("Push unregister failed (401): $throwable. Keeping intent for next launch.")
                            }
                        } else {
                            sender.config.logger.log("Push unregister failed: $throwable. Will retry on flush/next launch.")
                        }
                    }
                }
                Unit
            }
        }
        7 -> {
            val contentType = owner as HeaderEntry
            val body = argument as BaseContent
            val builder = p1 as HeadersBuilder
            // Headers are appended in a fixed order: the content type entry, then the body's
            // headers, then the defaults.
            builder.appendAll(contentType)
            builder.appendAll(body.headers())
            builder.appendAll(HeaderNames.DEFAULT)
            Unit
        }
        8 -> {
            val deferred = owner as Deferred<*>
            val wrapper = argument as CompletableTarget
            val throwable = p1 as Throwable?
            if (throwable != null) {
                // A CancellationException cancels the wrapper, while any other throwable fails it.
                if (throwable is CancellationException) {
                    (wrapper as Cancellable).cancel(throwable)
                } else {
                    (wrapper as DeferredImpl).failWith(throwable)
                }
            } else {
                // getCompleted is valid only on a completed Deferred, so this branch relies on
                // being invoked as a completion handler with a null cause.
                val result = deferred.getCompleted()
                (wrapper as DeferredImpl).completeWith(result)
            }
            Unit
        }
        9 -> {
            val completer = owner as k_2
            val deferred = argument as DeferredImpl
            val throwable = p1 as Throwable?
            if (throwable != null) {
                if (throwable is CancellationException) {
                    completer.c()
                } else {
                    completer.d(throwable)
                }
            } else {
                completer.b(deferred.completedValue())
            }
            Unit
        }
        else -> {
            // Reached for any caseIndex outside 0 to 9; it removes the captured registration token
            // from the holder's registry.
            val holder = owner as ComposeTestRootHolder
            val registrationToken = argument as ComposeTestRoot
            holder.registry.remove(registrationToken)
            Unit
        }
    }
}
