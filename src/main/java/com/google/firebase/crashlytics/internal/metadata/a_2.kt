/*
 * Defers a call until a thread runs it: each instance keeps a branch number and four untyped
 * slots, and run() casts the slots to the types that branch expects. Most branches pass the four
 * values to a static helper. Others do the work inline: they send over a channel and settle a
 * completer, collect mask rectangles from a Compose semantics tree, stream process log lines as
 * console events, reply to Flutter with an error, or schedule a transport event. The slots are set
 * once by a constructor and only read in run(), so a caller must fill them exactly as the chosen
 * branch casts them.
 */
package com.google.firebase.crashlytics.internal.metadata

import semantics.SemanticsNode
import semantics.SemanticsProperties
import semantics.SemanticsTreeUtils

import callbacks.CallbackHolder

import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.os.Message
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.concurrent.futures.k_2

import com.google.android.gms.tasks.TaskCompletionSource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.ClarityStartCallback
import com.my.tracker.obfuscated.f0_2
import com.my.tracker.obfuscated.n0_2
import com.my.tracker.obfuscated.x0_2
import com.my.tracker.obfuscated.x1_2
import com.my.tracker.obfuscated.z2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.my.tracker.personalize.PersonalizeResponse
import com.posthog.internal.replay.RRPluginEvent
import com.posthog.internal.replay.capture

import channelrequest.ChannelRequestHolder

import channelrequestalt.ChannelRequestHolderAlt

import webbridge.WebViewBridge
import webbridge.WebViewHolder
import webbridge.WebViewResultHandler
import webbridge.WebViewSettings

import app.clarity.bridge.SettledCallback

import io.bidmachine.iab.mraid.MraidPlacementType
import io.bidmachine.media3.exoplayer.audio.AudioSink
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink
import io.bidmachine.rendering.internal.h_2
import io.bidmachine.util.Executable
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi

import java.util.Collections
import java.util.GregorianCalendar
import java.util.LinkedHashMap

import logfilter.LogLevelFilter

import kotlin.jvm.internal.Ref

import org.zaldetra.applovin.ApplovinBannerAuctionParams
import org.zaldetra.applovin.impl.ApplovinBannerImpl
import org.zaldetra.applovin.impl.`ApplovinBannerImpl$load$requestListener$1`
import org.zaldetra.mintegral.MintegralBannerAuctionParam
import org.zaldetra.mintegral.impl.MintegralBannerImpl

import logcat.LogLineParser
import logcat.ProcessLogReader

import transportfactory.TransportFactory

import transportmodel.EventPayload
import transportmodel.TransportContext

import norlavo.ComposeFilterFlags
import norlavo.ComposeWidgetFinder

import app.base.BaseMethodHandler

import transport.TransportScheduler

import synchronization.Executor2

import rootview.SemanticsRootView

import scheduling.ScheduleTask

import transportapi.ResultCallback

/** Runs one of several deferred tasks, selected by [kind], on the stored arguments. */
class a_2 : Runnable {
  /**
   * Any value outside 0–23, including negatives, goes to the transport-scheduling else branch
   * rather than failing.
   */
  @JvmField val kind: Int
  /**
   * What each slot holds depends on kind. c is declared before b, so argument order does not follow
   * slot names.
   */
  @JvmField val c: Any?
  @JvmField val b: Any?
  @JvmField val d: Any?
  @JvmField val e: Any?

  constructor(kind: Int, c: Any?, b: Any?, d: Any?, e: Any?) {
    // No check is done here. If a slot holds the wrong type, or null where run() casts to a
    // non-null type, the failure only shows up in run() as a cast exception.
    this.kind = kind
    this.c = c
    this.b = b
    this.d = d
    this.e = e
  }

  /**
   * Fills the same slots as the first constructor. Only b's declared type differs, so passing a
   * String second picks this overload, and the stored layout is identical.
   */
  constructor(kind: Int, b: String?, c: Any?, d: Any?, e: Any?) {
    this.kind = kind
    this.c = c
    this.d = d
    this.b = b
    this.e = e
  }

  constructor(
    c: PersonalizeApiClient,
    d: PersonalizeApiClient.OnCompleteListener,
    e: PersonalizeRequest,
    b: String
  ) {
    // Branch 3 reads d as the listener and e as the request, matching this constructor's
    // parameters. Branch 4 reads the listener from b instead, so kind 4 must be built with a
    // general constructor.
    this.kind = 3
    this.c = c
    this.d = d
    this.e = e
    this.b = b
  }

  constructor(c: ChannelRequestHolder, b: CallbackHolder, e: k_2) {
    // Branches 5 and 6 only read c, b and e.
    this.kind = 5
    this.c = c
    this.b = b
    // Stored but never read by branches 5 and 6.
    this.d = Collections.EMPTY_MAP
    this.e = e
  }

  constructor(c: ChannelRequestHolderAlt, b: CallbackHolder, e: k_2) {
    this.kind = 6
    this.c = c
    this.b = b
    this.d = Collections.EMPTY_MAP
    this.e = e
  }

  constructor(e: List<String>, c: ProcessLogReader, b: LogLineParser, d: LogLevelFilter) {
    // e holds the command line, which is passed to exec as one argument array.
    this.kind = 19
    this.e = e
    this.c = c
    this.b = b
    this.d = d
  }

  override fun run() {
    when (this.kind) {
      0 -> {
        val ummm0 = c as UserMetadata
        val ummm1 = b as String
        val ummm2 = d as Map<*, *>
        val ummm3 = e as List<*>
        UserMetadata.c(ummm0, ummm1, ummm2, ummm3)
      }
      1 -> {
        val ummm0 = c as ArrayList<String>
        val ummm1 = b as String
        val ummm2 = d as n0_2.b_2
        val ummm3 = e as Context
        n0_2.h(ummm0, ummm1, ummm2, ummm3)
      }
      2 -> {
        val ummm0 = c as Context
        val ummm1 = b as z2
        val ummm2 = d as f0_2
        val ummm3 = e as x1_2
        x0_2.b(ummm0, ummm1, ummm2, ummm3)
      }
      3 -> {
        val ummm0 = c as PersonalizeApiClient
        // The helper receives c, d, e, b in that order, which is the kind-3 constructor's
        // parameter order.
        val ummm1 = d as PersonalizeApiClient.OnCompleteListener
        val ummm2 = e as PersonalizeRequest
        val ummm3 = b as String
        PersonalizeApiClient.a(ummm0, ummm1, ummm2, ummm3)
      }
      4 -> {
        val ummm0 = c as PersonalizeApiClient
        val ummm1 = b as PersonalizeApiClient.OnCompleteListener
        val ummm2 = d as PersonalizeRequest
        val ummm3 = e as PersonalizeResponse
        PersonalizeApiClient.c(ummm0, ummm1, ummm2, ummm3)
      }
      5 -> {
        val holder = c as ChannelRequestHolder
        val message = b as CallbackHolder
        val completer = e as k_2
        // Only a RuntimeException from send is handed to the completer through d. Any other
        // Throwable leaves the completer untouched and escapes run().
        try {
          holder.channel.send(message)
          completer.b(null)
        } catch (ex: RuntimeException) {
          completer.d(ex)
        }
      }
      // Same flow as branch 5; only the holder type differs.
      6 -> {
        val holder = c as ChannelRequestHolderAlt
        val message = b as CallbackHolder
        val completer = e as k_2
        try {
          holder.channel.send(message)
          completer.b(null)
        } catch (ex: RuntimeException) {
          completer.d(ex)
        }
      }
      7 -> {
        val holder = c as WebViewHolder
        val bridge = b as WebViewBridge
        val settings = d as WebViewSettings
        val resultHandler = e as WebViewResultHandler
        // The bridge receives the holder's source, not the holder itself.
        bridge.handle(holder.source, settings, resultHandler)
      }
      8 -> {
        val webView = c as WebView
        val script = b as String
        val callArguments = d as String
        val onSettled = e as SettledCallback
        // Android requires WebView methods to be called on the WebView's own thread, so this
        // branch is only valid when run there. The script result goes to a callback that also
        // carries the web view, the argument string and onSettled.
        webView.evaluateJavascript(script, ClarityStartCallback(webView, callArguments, onSettled))
      }
      9 -> {
        val ummm0 = c as AudioTrack
        val ummm1 = b as AudioSink.Listener
        val ummm2 = d as Handler
        val ummm3 = e as AudioSink.AudioTrackConfig
        DefaultAudioSink.a(ummm0, ummm1, ummm2, ummm3)
      }
      10 -> {
        val ummm0 = c as io.bidmachine.rendering.internal.adform.html.a_2
        val ummm1 = b as String
        val ummm2 = e as String
        val ummm3 = d as MraidPlacementType
        // The slot order is reordered for the helper: the placement type from d goes second, then
        // b, then e.
        io.bidmachine.rendering.internal.adform.html.a_2.C(ummm0, ummm3, ummm1, ummm2)
      }
      11 -> {
        val ummm0 = c as h_2
        val ummm1 = b as Context
        val ummm2 = d as Uri
        val ummm3 = e as Executable
        h_2.b(ummm0, ummm1, ummm2, ummm3)
      }
      12 -> {
        val ummm0 = c as FlutterFirebaseAnalyticsPlugin
        val ummm1 = b as String
        val ummm2 = d as String
        val ummm3 = e as TaskCompletionSource<Void?>
        FlutterFirebaseAnalyticsPlugin.p(ummm0, ummm1, ummm2, ummm3)
      }
      13 -> {
        val ummm0 = c as FlutterFirebaseCorePlugin
        val ummm1 = d as GeneratedAndroidFirebaseCore.CoreFirebaseOptions
        val ummm2 = b as String
        val ummm3 = e as TaskCompletionSource<String>
        // The options from d are passed before the string from b.
        FlutterFirebaseCorePlugin.k(ummm0, ummm1, ummm2, ummm3)
      }
      14 -> {
        val client = c as WebViewClientProxyApi.WebViewClientImpl
        val webView = b as WebView
        val dontResend = d as Message
        val resend = e as Message
        WebViewClientProxyApi.WebViewClientImpl.b(client, webView, dontResend, resend)
      }
      15 -> {
        val client = c as WebViewClientProxyApi.WebViewClientImpl
        val webView = b as WebView
        val handler = d as SslErrorHandler
        val error = e as SslError
        WebViewClientProxyApi.WebViewClientImpl.n(client, webView, handler, error)
      }
      16 -> {
        val client = c as WebViewClientProxyApi.WebViewClientImpl
        val webView = b as WebView
        val request = d as WebResourceRequest
        val error = e as WebResourceError
        WebViewClientProxyApi.WebViewClientImpl.i(client, webView, request, error)
      }
      17 -> {
        val client = c as WebViewClientProxyApi.WebViewClientImpl
        val webView = b as WebView
        val request = d as WebResourceRequest
        val response = e as WebResourceResponse
        WebViewClientProxyApi.WebViewClientImpl.k(client, webView, request, response)
      }
      18 -> {
        val view = c as View
        val config = (b as ComposeWidgetFinder).config
        val done = d as Ref.BooleanRef
        val rects = e as ArrayList<Any?>
        try {
          // A view that is not a SemanticsRootView gets a null owner. In that case the branch logs
          // and returns with done still false.
          val semanticsOwner = (view as? SemanticsRootView)?.semanticsOwner
          if (semanticsOwner == null) {
            config.logger.log("View is not a RootForTest: $view")
          } else {
            val nodes = LinkedHashMap<Int, SemanticsNode>()
            val root = SemanticsTreeUtils.createNode(semanticsOwner.rootNode, true)
            // A detached root leaves the map empty. The loop then adds nothing, but done is still
            // set to true.
            if (!root.layoutNode.isDetached) {
              SemanticsTreeUtils.collectNodes(nodes, root)
            }

            // The loop walks a snapshot list of the collected nodes, not the live map view.
            for (node in nodes.values.toList()) {
              val isImage = node.config().props.contains(SemanticsProperties.IMAGE)
              val isVideo = node.config().props.contains(SemanticsProperties.VIDEO)
              val hasFocus = node.config().props.contains(SemanticsProperties.FOCUSED)
              val isAccessibilityFocused = node.config().props.contains(SemanticsProperties.ACCESSIBILITY_FOCUSED)
              val isMasked = ComposeWidgetFinder.hasFlag(node, ComposeFilterFlags.MASK)
              val isUnmasked = ComposeWidgetFinder.hasFlag(node, ComposeFilterFlags.NO_MASK)

              // NO_MASK wins over every other property: a node flagged both MASK and NO_MASK adds
              // no rectangle.
              if (isUnmasked) {
                continue
              }

              // The branches are exclusive, so each node adds at most one rectangle. For example,
              // an image node that also has MASK adds one rectangle through the MASK branch, not
              // two.
              if (isMasked) {
                rects.add(ComposeWidgetFinder.toMaskRect(node.boundsInRoot()))
              } else if (isImage || isVideo) {
                config.replayConfig.javaClass
                rects.add(ComposeWidgetFinder.toMaskRect(node.boundsInRoot()))
              } else if (isAccessibilityFocused) {
                config.replayConfig.javaClass
                rects.add(ComposeWidgetFinder.toMaskRect(node.boundsInRoot()))
              }
            }

            // done becomes true only after the whole walk finishes. If an exception occurs
            // mid-loop, done stays false while rects may already hold some entries.
            done.element = true
          }
        } catch (e: Throwable) {
          // Every Throwable is caught here, so a failure is only logged and never leaves run().
          config.logger.log("Session Replay findMaskableComposeWidgets (main thread) failed: $e")
        }
      }
      19 -> {
        val command = e as List<String>
        val logReader = c as ProcessLogReader
        val parser = b as LogLineParser
        val levelFilter = d as LogLevelFilter
        var process: Process? = null
        try {
          process = Runtime.getRuntime().exec(command.toTypedArray())
          process.inputStream.bufferedReader().use { reader ->
            logReader.isRunning = true

            var line: String? = null
            do {
              // If a line throws, including from readLine, the error is swallowed. line keeps its
              // last value, so the loop goes on; it ends only when readLine returns null.
              try {
                line = reader.readLine()

                // A continue jumps to the while check. Lines are skipped when there is no filter,
                // the filter is disabled, the line is empty, or it contains "PostHog" or
                // "StrictMode".
                if (logReader.filter?.isEnabled() != true || line.isNullOrEmpty() || line.contains("PostHog") || line.contains("StrictMode")) {
                  continue
                }

                // Lines the parser cannot read produce null and are dropped.
                val parsed = parser.parse(line) ?: continue

                // Tag and message are trimmed and joined. For example, tag " Net " and message "ok
                // " become "Net: ok"; a null tag or message becomes an empty string.
                val payload = mutableMapOf(
                  "level" to (parsed.level as String).toString(),
                  "payload" to listOf("${(parsed.tag as String?).orEmpty().trim()}: ${(parsed.message as String?).orEmpty().trim()}"),
                )

                // When the parsed line has no calendar, the timestamp falls back to the config's
                // current time.
                val timeObj = parsed.time as GregorianCalendar?

                val timestamp = timeObj?.time?.time ?: logReader.config.dateProvider.currentTimeMillis()

                val logEvent = RRPluginEvent("rrweb/console@1", payload, timestamp)

                listOf(logEvent).capture(levelFilter)
              } catch (_: Throwable) {
              }
            } while (line != null && logReader.isRunning)
          }

          // Normal end: the process is destroyed and run() returns, skipping the fallback destroy
          // below.
          process.destroy()
          return
        } catch (_: Throwable) {
        }

        // Reached when exec or the reader fails. process is null if exec itself threw, hence the
        // safe call.
        process?.destroy()
      }
      20 -> {
        val ummm0 = c as ApplovinBannerAuctionParams
        val ummm1 = b as String
        val ummm2 = d as ApplovinBannerImpl
        val ummm3 = e as `ApplovinBannerImpl$load$requestListener$1`
        ApplovinBannerImpl.a(ummm0, ummm1, ummm2, ummm3)
      }
      21 -> {
        val ummm0 = c as MintegralBannerAuctionParam
        val ummm1 = b as String
        val ummm2 = d as String
        val ummm3 = e as MintegralBannerImpl
        MintegralBannerImpl.b(ummm0, ummm1, ummm2, ummm3)
      }
      22 -> {
        val result = c as MethodChannel.Result
        val error = b as Throwable
        val handler = d as BaseMethodHandler
        val call = e as MethodCall
        // A SecurityException gets the handler's permission code; every other error gets a fixed
        // code. For example, an IllegalStateException with no message on method "list" yields
        // "Failed to handle list: IllegalStateException".
        val errorCode = when (error) {
          is SecurityException -> handler.permissionErrorCode()
          else -> "flutter_contacts_error"
        }
        result.error(
          errorCode,
          "Failed to handle ${call.method}: ${
            error.message ?: error.javaClass.simpleName
          }",
          null,
        )
      }
      23 -> {
        val result = c as MethodChannel.Result
        val code = b as String
        val message = d as String?
        val details = e
        // Forwards the stored reply unchanged; details may be null or any value.
        result.error(code, message, details)
      }
      else -> {
        val scheduler = c as TransportScheduler
        val context = b as TransportContext
        val callback = d as ResultCallback
        val event = e as EventPayload
        val logger = TransportScheduler.LOGGER

        try {
          // An unknown backend name is not thrown. The callback receives an
          // IllegalArgumentException, and a warning is logged.
          val transport = scheduler.backendRegistry.get(context.backendName)
          if (transport == null) {
            val name = context.backendName
            val message = "Transport backend '$name' is not registered"
            logger.warning(message)
            callback.onSchedule(IllegalArgumentException(message))
          } else {
            // The event is prepared by the backend and run through the guard's runCritical. The
            // callback gets null only after runCritical returns.
            val eventInternal = (transport as TransportFactory).prepare(event)
            (scheduler.guard as Executor2).runCritical(ScheduleTask(scheduler, context, eventInternal, 23))
            callback.onSchedule(null)
          }
        } catch (ex: Exception) {
          // Any Exception from lookup, prepare or scheduling is logged and passed to the callback
          // instead of escaping run().
          logger.warning("Error scheduling event ${ex.message}")
          callback.onSchedule(ex)
        }
      }
    }
  }
}
