/*
 * Runs one deferred action chosen by an integer tag, casting the two stored arguments to whatever
 * types that action needs. The actions show banners and full-screen ads, remove listeners and
 * observers, forward codec error and output-format callbacks, handle a whole RTSP message, call
 * platform method channels, rotate a push token and finish a scheduled job. Tag 11 can post
 * another TaggedRunnable with tag 12 onto the session's callback executor, so one instance may
 * schedule a second. Nothing is shared between instances beyond the objects passed in. A tag whose
 * arguments are of the wrong types fails with a ClassCastException when run.
 */
package org.zaldetra.sdk.ads.banner

import android.app.Activity
import android.app.job.JobParameters
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.support.v4.media.session.b_2
import android.view.View
import android.widget.FrameLayout
import androidx.concurrent.futures.k_2
import bridge.FlagsBridge
import bridge.SurveyBridge
import collect.ListBuilder
import collect.ProductRecord
import collect.RtpInfoResult
import collect.RtspList
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.posthog.internal.`PostHogPushSubscriptionManager$writePendingUnregister$lambda$32$$inlined$writePending$1`
import describe.RtspDescribe
import encoder.AdSession
import encoder.BooleanRecord
import encoder.ChannelHandler
import encoder.ChannelState
import encoder.ConnectionCheck
import encoder.SessionListener
import errors.ParserException
import events.EventSink
import geocoding.GeocodeResult
import headers.HeaderBuilder
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.regex.Matcher
import java.util.regex.Pattern
import logging.Logger
import media.MediaEvent
import messaging.MessageHolder
import model.EventValue
import observe.ValueCodec
import org.zaldetra.sdk.ads.banner.render.AdRendererImpl
import org.zaldetra.sdk.ads.interstitial.InterstitialImpl
import org.zaldetra.sdk.ads.rewarded.RewardedImpl
import player.ProductRecordHolder
import push.PushTokenManager
import push.PushTokenRecord
import rtsp.KeepAlive
import rtsp.RtpParser
import rtsp.RtspClient
import rtsp.RtspHeaders
import rtsp.RtspPatterns
import rtsp.RtspRange
import rtsp.RtspUnsupported
import rtsp.SdpParser
import session.RtspSession
import state.ValueHolder
import app.tasks2.TaskRunner
import text.Joiner
import util.Consumer
import util.MediaUtil

/**
 * Runnable that performs one of several deferred actions, selected by [tag],
 * on the two stored arguments.
 */
class TaggedRunnable(val tag: Int, val argument1: Any?, val argument2: Any?) :
    Runnable {
    /**
     * Needed for the generic casts in tags 16 and 19, which cannot be checked at runtime because
     * of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts argument1 and argument2 itself, so a mismatch only shows up when run
        // is called. Any tag not listed here, including negative ones and those above 21, falls to
        // the final branch, which treats the arguments as an EventSink and an EventValue.
        when (tag) {
            // Tags 0 to 3 pass the stored view or ad object, together with its partner object, to
            // a static helper and do nothing else.
            0-> `BannerManager$showAd$1$2`.showBanner(
                argument1 as BannerView,
                argument2 as BannerManager
            )

            1-> AdRendererImpl.attachView(
                argument1 as FrameLayout,
                argument2 as View
            )

            2-> InterstitialImpl.showAd(
                argument1 as InterstitialImpl,
                argument2 as Activity
            )

            3-> RewardedImpl.showAd(
                argument1 as RewardedImpl,
                argument2 as Activity
            )

            // Tags 4, 6 and 8 only remove the second argument from a collection owned by the
            // first. They add nothing and return nothing.
            4-> (argument1 as AdSession).listeners
                .remove(
                    argument2 as SessionListener
                )

            // Wraps the ConnectionCheck in a TaskRunner built with the fixed value 20 and hands it
            // to the given executor. Any rejection from the executor propagates out of run.
            5-> (argument1 as Executor).execute(
                TaskRunner(
                    argument2 as ConnectionCheck,
                    20
                )
            )

            6-> (argument1 as AdSession).completers.remove(
                argument2 as k_2
            )

            // Only the entry's key is used, as the codec to update. The entry's value is ignored.
            7-> ((argument1 as Map.Entry<*, *>).key as ValueCodec).update(
                argument2 as ValueHolder
            )

            8-> (argument1 as BooleanRecord).observers
                .remove(argument2 as ValueCodec)

            9-> (argument1 as ValueCodec).update(
                argument2 as ValueHolder
            )

            // Codec error callback. The session state's ordinal decides the outcome: 0, 7 and 8
            // drop the error, and 1 through 6 report it. For example, ordinal 3 calls
            // handleError(1, exception message, exception). Any other ordinal throws
            // IllegalStateException.
            10-> {
                val connectionCheck = argument1 as ConnectionCheck
                val codecException: Throwable = argument2 as MediaCodec.CodecException
                val session = connectionCheck.session
                when (session.state.ordinal) {
                    0, 7, 8 -> {}
                    1, 2, 3, 4, 5, 6 -> session.handleError(
                        1,
                        codecException.message,
                        codecException
                    )

                    else -> throw IllegalStateException("Unknown state: " + session.state)
                }
            }

            11-> {
                val connectionCheck = argument1 as ConnectionCheck
                val mediaFormat = argument2 as MediaFormat
                // A format change that arrives after the codec was reset is only logged and never
                // forwarded.
                if (connectionCheck.isReset) {
                    Logger.warn(
                        connectionCheck.session.tag,
                        "Receives onOutputFormatChanged after codec is reset."
                    )
                } else {
                    when (connectionCheck.session.state.ordinal) {
                        0, 7, 8 -> {}
                        1, 2, 3, 4, 5, 6 -> {
                            val handler: ChannelHandler
                            val callbackExecutor: Executor
                            // The handler and executor are read together under the session lock,
                            // so both come from the same moment. The execute call happens after
                            // the lock is released, so the lock is not held while the executor
                            // runs or rejects the task.
                            synchronized(connectionCheck.session.lock) {
                                val session = connectionCheck.session
                                handler = session.handler
                                callbackExecutor = session.executor
                            }
                            try {
                                // Posting a tag 12 runnable moves the dispatch onto the session's
                                // callback executor. If the executor rejects it, the error is
                                // logged and this format change is lost.
                                callbackExecutor.execute(
                                    TaggedRunnable(
                                        12,
                                        handler,
                                        mediaFormat
                                    )
                                )
                            } catch (e: RejectedExecutionException) {
                                Logger.error(
                                    connectionCheck.session.tag,
                                    "Unable to post to the supplied executor.",
                                    e
                                )
                            }
                        }

                        else -> throw IllegalStateException("Unknown state: " + connectionCheck.session.state)
                    }
                }
            }

            // The format reaches the handler wrapped in a GeocodeResult built with the value 12.
            12-> (argument1 as ChannelHandler).dispatch(
                GeocodeResult(argument2 as MediaFormat, 12)
            )

            13-> (argument1 as ChannelHandler).updateState(
                argument2 as ChannelState
            )

            // Handles an RTSP response, or answers an incoming RTSP request with 405.
            14-> {
                // messageLines holds one RTSP message: a start line, header lines, a blank line
                // and then body lines.
                val rtspSession = argument1 as RtspSession
                val messageLines = argument2 as RtspList<String>
                val rtspClient = rtspSession.client as RtspClient
                val messageSender = rtspClient.messageSender
                val pendingRequests = rtspClient.pendingRequests
                val statusLine: Pattern = RtspPatterns.statusLine
                // Whether the start line matches the status-line pattern decides between the
                // response path and the request path. The line is matched again so that the
                // capture groups can be read.
                if (statusLine.matcher(messageLines[0]).matches()) {
                    val matcher: Matcher = statusLine.matcher(messageLines[0])
                    b_2.k(matcher.matches())
                    // Group 1 is parsed as the status code. This and the CSeq parse run outside
                    // the try below, so a number format error here leaves run instead of failing
                    // the client.
                    val statusCode = matcher.group(1)!!.toInt()
                    var blankLineIndex = messageLines.indexOf("")
                    b_2.k(blankLineIndex > 0)
                    val headerBuilder = HeaderBuilder(1)
                    headerBuilder.addAll(messageLines.subList(1, blankLineIndex))
                    val rtspHeaders = RtspHeaders(headerBuilder)
                    val headerSeparator = RtspPatterns.headerSeparator
                    // The index is moved past the blank line, so the joined body excludes it.
                    blankLineIndex++
                    val body = Joiner(headerSeparator).join(messageLines.subList(blankLineIndex, messageLines.size))
                    // CSeq pairs this response with the request that was sent. A response whose
                    // CSeq has no pending request is ignored.
                    val cseq = rtspHeaders.get("CSeq")!!.toInt()
                    val listener = rtspClient.listener
                    val rtspRequest = pendingRequests.get(cseq)
                    if (rtspRequest == null) {
                        return
                    }
                    // The request is removed before handling, so a repeated response with the same
                    // CSeq hits the null check above and is dropped.
                    pendingRequests.remove(cseq)
                    val method = rtspRequest.method
                    // Any ParserException or IllegalArgumentException raised while handling a
                    // status fails the client through the catches at the end, rather than escaping
                    // run.
                    try {
                        when (statusCode) {
                            // For status 200, what to do depends on the method code of the
                            // original request.
                            200 -> when (method) {
                                // Successes for these method codes need no follow-up.
                                1, 3, 7, 8, 9, 11, 12 -> {}
                                2 -> rtspSession.onDescribeResponse(
                                    RtspDescribe(
                                        rtspHeaders,
                                        SdpParser.parse(body)
                                    )
                                )

                                // The Public header is parsed into method codes. The method 2
                                // request (Accept: application/sdp) is sent unless the list is
                                // non-empty and lacks 2. An empty or absent list is treated as
                                // permitting it. For example, [4, 2, 10] sends the request, and
                                // [4, 10] reports "DESCRIBE not supported."
                                4 -> {
                                    val publicMethods = RtspList.copyOf(
                                        RtspPatterns.parsePublicHeader(
                                            rtspHeaders.get("Public")
                                        )
                                    )
                                    // keepAlive is only created in the method 6 branch. Once it
                                    // exists, later responses to method 4 cause no new request.
                                    if (rtspClient.keepAlive == null) {
                                        if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                            listener.onSessionError(
                                                "DESCRIBE not supported.",
                                                null
                                            )
                                        } else {
                                            messageSender.send(
                                                messageSender.buildRequest(
                                                    2,
                                                    rtspClient.sessionId,
                                                    ProductRecord.of(
                                                        "Accept",
                                                        "application/sdp"
                                                    ),
                                                    rtspClient.uri
                                                )
                                            )
                                        }
                                    }
                                }

                                5 -> rtspSession.onPauseResponse()

                                // A missing Range header falls back to RtspRange.DEFAULT. A
                                // missing or unparsable RTP-Info header yields RtpInfoResult.EMPTY
                                // instead of failing the client.
                                6 -> {
                                    val rangeHeader = rtspHeaders.get("Range")
                                    val range = if (rangeHeader == null) RtspRange.DEFAULT else RtspRange.parse(rangeHeader)
                                    val rtpInfo: RtpInfoResult = try {
                                        val rtpInfoHeader = rtspHeaders.get("RTP-Info")
                                        if (rtpInfoHeader == null) {
                                            RtpInfoResult.EMPTY
                                        } else {
                                            RtpParser.parseRtpInfo(
                                                rtspClient.uri,
                                                rtpInfoHeader
                                            )
                                        }
                                    } catch (e: ParserException) {
                                        RtpInfoResult.EMPTY
                                    }
                                    val trackTimings = RtspList.copyOf(rtpInfo)
                                    val clientState = rtspClient.state
                                    // The client must be in state 1 or 2 here. It moves to state 2
                                    // whether it was in 1 or already in 2.
                                    b_2.v(clientState == 1 || clientState == 2)
                                    rtspClient.state = 2
                                    // The keep-alive is created once, with a delay of half the
                                    // session timeout that the method 10 branch stored. For
                                    // example, a 60000 ms timeout posts it after 30000 ms. The
                                    // isStarted flag keeps it from being posted twice.
                                    if (rtspClient.keepAlive == null) {
                                        val delay = rtspClient.sessionTimeoutMs / 2L
                                        val keepAlive =
                                            KeepAlive(rtspClient, delay)
                                        rtspClient.keepAlive = keepAlive
                                        if (!keepAlive.isStarted) {
                                            keepAlive.isStarted = true
                                            keepAlive.handler.postDelayed(
                                                keepAlive,
                                                delay
                                            )
                                        }
                                    }
                                    // Clears the pending seek position before the listener is told
                                    // that playback started.
                                    rtspClient.pendingSeekPosition = -9223372036854775807L
                                    // The listener receives the range start, passed through
                                    // MediaUtil.toMicros, and the copied per-track RTP-Info
                                    // timings.
                                    rtspClient.playbackListener.onPlaybackStarted(
                                        MediaUtil.toMicros(range.startTimeMs),
                                        trackTimings
                                    )
                                }

                                // Both headers are mandatory. A missing one throws
                                // ParserException, which the catch below turns into a client
                                // failure. On success the client moves to state 1 and keeps the
                                // session id and timeout, which the method 6 branch later uses for
                                // the keep-alive delay.
                                10 -> {
                                    val sessionHeader = rtspHeaders.get("Session")
                                    val transportHeader = rtspHeaders.get("Transport")
                                    if (sessionHeader == null || transportHeader == null) {
                                        throw ParserException.forMalformedData(
                                            "Missing mandatory session or transport header",
                                            null
                                        )
                                    }
                                    val parsedSession = RtspPatterns.parseSessionHeader(sessionHeader)
                                    b_2.v(rtspClient.state != -1)
                                    rtspClient.state = 1
                                    rtspClient.sessionId = parsedSession.sessionId as String?
                                    rtspClient.sessionTimeoutMs = parsedSession.timeoutMs
                                    rtspClient.continueSetup()
                                }

                                else -> {
                                    throw IllegalStateException()
                                }
                            }

                            // Redirect: state is reset to 0 unless it is -1. Without a Location
                            // header a session error is reported. Otherwise the new URI replaces
                            // the old one, and the method 2 request is sent to it.
                            301, 302 -> {
                                if (rtspClient.state != -1) rtspClient.state = 0
                                val location = rtspHeaders.get("Location")
                                if (location == null) {
                                    listener.onSessionError(
                                        "Redirection without new location.",
                                        null
                                    )
                                } else {
                                    val parsedUri = Uri.parse(location)
                                    rtspClient.uri = parsedUri
                                    // userInfo is only overwritten when the new URI carries
                                    // credentials, so credentials from the earlier URI are kept
                                    // otherwise.
                                    val userInfo = RtspPatterns.parseUserInfo(parsedUri)
                                    if (userInfo != null) {
                                        rtspClient.userInfo = userInfo
                                    }
                                    messageSender.send(
                                        messageSender.buildRequest(
                                            2,
                                            rtspClient.sessionId,
                                            ProductRecord.of(
                                                "Accept",
                                                "application/sdp"
                                            ),
                                            rtspClient.uri
                                        )
                                    )
                                }
                            }

                            // The error message is the method name plus the status, for example
                            // the name for method 10 followed by " 461". Method 10 requests whose
                            // Transport header lacks "TCP" fail with RtspUnsupported, and every
                            // other case fails with W_2.
                            461 -> {
                                val message = RtspPatterns.methodName(
                                    method
                                ) + " " + statusCode
                                val transport = rtspRequest.headers.get("Transport")!!
                                RtspClient.fail(
                                    rtspClient,
                                    if (method == 10 && !transport.contains("TCP")) RtspUnsupported(
                                        message
                                    ) else io.ktor.utils.io.W_2(
                                        message
                                    )
                                )
                            }

                            // The request is retried at most once: this needs stored userInfo, and
                            // the hasUpdatedAuth flag stays set after the first retry. So a second
                            // 401, or a 401 with no credentials, fails the client.
                            401 -> {
                                if (rtspClient.userInfo != null && !rtspClient.hasUpdatedAuth) {
                                    val authHeaders =
                                        rtspHeaders.multimap[RtspHeaders.canonicalName("WWW-Authenticate")]
                                    if (authHeaders.isEmpty()) {
                                        throw ParserException.forMalformedData(
                                            "Missing WWW-Authenticate header in a 401 response.",
                                            null
                                        )
                                    }
                                    // Every WWW-Authenticate value is parsed and stored in turn,
                                    // stopping at the first one with authScheme 2. For example,
                                    // with values of schemes [1, 2, 1] the second is kept, and
                                    // with [1, 1] the last one is kept.
                                    var index = 0
                                    while (true) {
                                        if (index >= authHeaders.size) break
                                        val authInfo = RtspPatterns.parseAuthHeader(
                                            authHeaders[index] as String
                                        )
                                        rtspClient.authInfo = authInfo
                                        if (authInfo.authScheme == 2) {
                                            break
                                        }
                                        index++
                                    }
                                    // The last request is sent again with the newly stored auth
                                    // info. The flag is set afterwards, so any further 401 is not
                                    // retried.
                                    messageSender.retryLastRequest()
                                    rtspClient.hasUpdatedAuth = true
                                } else {
                                    RtspClient.fail(
                                        rtspClient,
                                        io.ktor.utils.io.W_2(
                                            RtspPatterns.methodName(
                                                method
                                            ) + " " + statusCode
                                        )
                                    )
                                }
                            }

                            else -> {
                                // Any other status fails the client with the method name and the
                                // status code, for example the method's name followed by " 404".
                                RtspClient.fail(
                                    rtspClient,
                                    io.ktor.utils.io.W_2(
                                        RtspPatterns.methodName(
                                            method
                                        ) + " " + statusCode
                                    )
                                )
                            }
                        }
                    } catch (e: ParserException) {
                        // Parse errors and argument errors from any status branch end up as a W_2
                        // built from the exception and 0.
                        RtspClient.fail(rtspClient, io.ktor.utils.io.W_2(e, 0))
                    } catch (e: IllegalArgumentException) {
                        RtspClient.fail(rtspClient, io.ktor.utils.io.W_2(e, 0))
                    }
                } else {
                    // Request path: the start line must match the request-line pattern. The
                    // method, URI and body are parsed, but their results are not kept. Only an
                    // exception thrown while parsing them has any effect.
                    val requestMatcher = RtspPatterns.requestLine.matcher(
                        messageLines[0]
                    )
                    b_2.k(requestMatcher.matches())
                    RtspPatterns.parseMethod(requestMatcher.group(1)!!)
                    Uri.parse(requestMatcher.group(2)!!)
                    val blankLineIndex = messageLines.indexOf("")
                    b_2.k(blankLineIndex > 0)
                    val headerBuilder = HeaderBuilder(1)
                    headerBuilder.addAll(messageLines.subList(1, blankLineIndex))
                    val requestHeaders = RtspHeaders(headerBuilder)
                    val headerSeparator = RtspPatterns.headerSeparator
                    Joiner(headerSeparator)
                        .join(messageLines.subList(blankLineIndex + 1, messageLines.size))
                    // The incoming CSeq is echoed in the reply headers, together with the client's
                    // user agent and session id.
                    val requestCseq =
                        requestHeaders.get("CSeq")!!.toInt()
                    val client =
                        messageSender.second as RtspClient
                    val responseHeaderBuilder = HeaderBuilder(
                        client.userAgent,
                        client.sessionId,
                        requestCseq,
                        1
                    )
                    // Every incoming request gets status 405 with an empty body.
                    val response = MessageHolder(
                        405,
                        RtspHeaders(responseHeaderBuilder),
                        "",
                        14
                    )
                    val responseHeaders = response.first as RtspHeaders
                    val responseStatus = response.intValue
                    b_2.k(responseHeaders.get("CSeq") != null)
                    val lines = ListBuilder(4)
                    // Maps the status code to its reason phrase, and an unlisted status throws
                    // IllegalArgumentException. With the fixed 405 above, the phrase is always
                    // "Method Not Allowed".
                    val reason = when (responseStatus) {
                        200 -> "OK"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        else -> throw IllegalArgumentException()
                    }
                    // Builds the wire form line by line: the status line, one "name: value" line
                    // for each value of each header, a blank line and then the body. The format
                    // uses Locale.US so the output does not depend on the device locale. For
                    // example: "RTSP/1.0 405 Method Not Allowed", "CSeq: 7", "", "".
                    lines.add("RTSP/1.0 " + responseStatus + " " + reason)
                    val multimap = responseHeaders.multimap
                    val iterator = multimap.map.keys.iterator()
                    while (iterator.hasNext()) {
                        val name = iterator.next() as String
                        val values = multimap[name]
                        for (i in 0 until values.size) {
                            lines.add(String.format(Locale.US, "%s: %s", name, values[i]))
                        }
                    }
                    lines.add("")
                    lines.add(response.second as String)
                    client.messageChannel.send(lines.build())
                    // The sender's counter only ever moves up, to at least one past the peer's
                    // CSeq. For example, a counter of 5 with incoming CSeq 7 becomes 8, and with
                    // CSeq 2 it stays 5.
                    val lastCseq = messageSender.intValue
                    messageSender.intValue = Math.max(lastCseq, requestCseq + 1)
                }
            }

            // argument2 is passed unchanged as the argument of the "showSurvey" channel call. Tag
            // 17 does the same for "onFeatureFlagsCallback".
            15-> (argument1 as SurveyBridge).channel
                .invokeMethod("showSurvey", argument2)

            16-> (argument1 as Function1<ByteArray, Unit>).invoke(
                argument2 as ByteArray
            )

            17-> (argument1 as FlagsBridge).channel
                .invokeMethod("onFeatureFlagsCallback", argument2)

            // With no current subscription, nothing happens and registration is skipped. If a
            // subscription exists and the token matches the stored one, only registration runs.
            18-> {
                val pushTokenManager = argument1 as PushTokenManager
                val token = argument2 as String
                val subscription = pushTokenManager.currentSubscription()
                if (subscription == null) {
                    return
                } else if (token != pushTokenManager.tokenSource.preferences.readToken()) {
                    val pushTokenRecord = PushTokenRecord(
                        token,
                        subscription.distinctId(),
                        subscription.deviceId()
                    )
                    pushTokenManager.pendingUnregister = pushTokenRecord
                    pushTokenManager.hasPendingUnregister = true
                    val file = pushTokenManager.pendingUnregisterFile.value
                    // With no configured file, persistence is skipped but the unregister is still
                    // sent. A write failure is logged and not rethrown, so sendUnregister still
                    // runs.
                    if (file != null) {
                        try {
                            file.parentFile?.mkdirs()
                            // Parent directories are created first so that opening the stream does
                            // not fail for a missing directory. The stream is truncated and
                            // rewritten, so only the latest pending record is kept.
                            FileOutputStream(file).use { stream ->
                                val serializer = pushTokenManager.config.serializer()
                                val writer: Writer = BufferedWriter(OutputStreamWriter(stream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE)
                                // Gson writes the record as UTF-8 JSON, using the generic type
                                // taken from that inlined helper class's type.
                                serializer.gson.toJson(
                                    pushTokenRecord,
                                    `PostHogPushSubscriptionManager$writePendingUnregister$lambda$32$$inlined$writePending$1`().type,
                                    writer
                                )
                                // The writer itself is never closed, and use only closes the
                                // underlying stream. Flushing here pushes the buffered characters
                                // into the stream before it is closed.
                                writer.flush()
                            }
                        } catch (th: Throwable) {
                            io.flutter.plugins.camerax.h_2.B(
                                "Failed to persist push unregister: ",
                                th,
                                '.',
                                pushTokenManager.config.logger
                            )
                        }
                    }
                    pushTokenManager.sendUnregister(pushTokenRecord, false)
                }
                pushTokenManager.register(subscription.distinctId(), subscription.deviceId())
            }

            19-> (argument1 as Consumer<Any?>).accept(
                argument2
            )

            20-> (argument1 as ProductRecordHolder).onEvent(argument2 as MediaEvent)

            21-> {
                val jobService = argument1 as JobInfoSchedulerService
                val jobParameters = argument2 as JobParameters
                // Reports the job as finished to the platform JobService. Passing false asks not
                // to reschedule it.
                jobService.jobFinished(jobParameters, false)
            }

            else -> (argument1 as EventSink).accept(argument2 as EventValue)
        }
    }
}
