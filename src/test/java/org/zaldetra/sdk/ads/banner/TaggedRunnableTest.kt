/*
 * Runs TaggedRunnable and related tasks on the test thread, using a direct Executor and a
 * ChannelHandler that keeps each dispatched GeocodeResult. Each TaggedRunnable is built from an
 * integer and its targets. Each test checks one effect: passing state or bytes to a listener,
 * forwarding an encoder's format change or codec error only in some encoder states, answering RTSP
 * responses and requests, or writing a pending push-token unregister before registering again.
 */
package org.zaldetra.sdk.ads.banner

import android.media.MediaFormat
import android.net.Uri
import collect.RtspList
import encoder.ChannelHandler
import encoder.ChannelState
import encoder.ConnectionCheck
import encoder.EncoderState
import encoder.MediaEncoder
import geocoding.GeocodeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rtsp.RtspClient
import rtsp.RtspHeaders
import rtsp.RtspRequest
import session.RtspSession
import state.ValueHolder
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class TaggedRunnableTest {
    private val results = mutableListOf<GeocodeResult>()
    /**
     * Appends every dispatched result so that tests can count and inspect them. State updates are
     * ignored.
     */
    private val handler = object : ChannelHandler {
        override fun dispatch(result: GeocodeResult) { results.add(result) }
        override fun updateState(state: ChannelState) {}
    }
    /**
     * Runs each task immediately on the calling thread, so its effects are visible as soon as run
     * returns.
     */
    private val executor = Executor { it.run() }

    @Test
    fun surfaceListenerGetsTheCurrentStateAndCallbackGetsItsBytes() {
        var seen: ValueHolder? = null
        val state = ValueHolder("open")
        val listener = object : core.SurfaceListener {
            override fun update(value: ValueHolder) { seen = value }
        }
        val registry = encoder.ExecutorRegistry(state)
        // The listener is expected to receive the very state instance the registry was built with.
        io.flutter.plugins.firebase.firebaseremoteconfig.c_2(registry, listener, executor, 19).run()
        assertSame(state, seen)
        var bytes: ByteArray? = null
        val sent = byteArrayOf(1, 2, 3)
        // The callback must receive the same array instance that was passed in.
        TaggedRunnable(16, { b: ByteArray -> bytes = b }, sent).run()
        assertSame(sent, bytes)
    }

    @Test
    fun formatChangeReachesTheHandlerOnlyInActiveStatesAndBeforeAReset() {
        val encoder = MediaEncoder("VideoEncoder", handler, executor)
        val check = ConnectionCheck(encoder)
        val format = MediaFormat()
        encoder.state = EncoderState.STARTED
        // In STARTED the format reaches the handler once, as a GeocodeResult of kind 12 that
        // carries the format as its value.
        TaggedRunnable(11, check, format).run()
        assertEquals(1, results.size)
        assertSame(format, results[0].value)
        assertEquals(12, results[0].kind)
        encoder.state = EncoderState.RELEASED
        // In RELEASED nothing is dispatched. With isReset set, even STARTED dispatches nothing, so
        // the count stays at 1.
        TaggedRunnable(11, check, format).run()
        encoder.state = EncoderState.STARTED
        check.isReset = true
        TaggedRunnable(11, check, format).run()
        assertEquals(1, results.size)
        // The codec callback is the connection check that the posted task runs.
        TaggedRunnable(5, executor, check).run()
    }

    @Test
    fun codecErrorFailsTheEncoderOnlyInActiveStates() {
        val encoder = MediaEncoder("VideoEncoder", handler, executor)
        // The CodecException constructor is fetched by reflection and made accessible before an
        // instance is built.
        val error = android.media.MediaCodec.CodecException::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, String::class.java)
            .apply { isAccessible = true }.newInstance(0, 0, "codec")
        // The encoder starts out CONFIGURED, and an error there leaves that state unchanged. In
        // PAUSED the same error moves it to ERROR.
        TaggedRunnable(10, ConnectionCheck(encoder), error).run()
        assertEquals(EncoderState.CONFIGURED, encoder.state)
        encoder.state = EncoderState.PAUSED
        TaggedRunnable(10, ConnectionCheck(encoder), error).run()
        assertEquals(EncoderState.ERROR, encoder.state)
    }

    /**
     * The error callback records each message, and the sender records each outgoing message as a
     * list of lines.
     */
    private fun client(sent: MutableList<List<*>>, errors: MutableList<String?>) =
        RtspClient(Uri.parse("rtsp://host/stream"), "agent", { message, _ -> errors.add(message) }, { _, _ -> }, { sent.add(it) })

    @Test
    fun rtspOptionsResponseAsksForTheDescriptionAndRequestsGet405() {
        val sent = mutableListOf<List<*>>()
        val errors = mutableListOf<String?>()
        val client = client(sent, errors)
        val session = RtspSession().apply { this.client = client }
        // Registers request 3 as awaiting a reply, so the response with CSeq 3 is matched against
        // it.
        client.pendingRequests[3] = RtspRequest(client.uri, 4, RtspHeaders(headers.HeaderBuilder(1)))
        // A 200 reply whose Public header lists DESCRIBE sends one request with method 2 and
        // removes the pending entry.
        TaggedRunnable(14, session, RtspList(listOf("RTSP/1.0 200 OK", "CSeq: 3", "Public: OPTIONS, DESCRIBE", ""))).run()
        assertEquals(2, (client.messageSender.sent.single() as RtspRequest).method)
        assertNull(client.pendingRequests[3])
        // The same CSeq again finds no pending request, so nothing more is sent.
        TaggedRunnable(14, session, RtspList(listOf("RTSP/1.0 200 OK", "CSeq: 3", ""))).run()
        assertEquals(1, client.messageSender.sent.size)

        client.pendingRequests[4] = RtspRequest(client.uri, 4, RtspHeaders(headers.HeaderBuilder(1)))
        // A Public header without DESCRIBE reports "DESCRIBE not supported." through the error
        // callback.
        TaggedRunnable(14, session, RtspList(listOf("RTSP/1.0 200 OK", "CSeq: 4", "Public: OPTIONS", ""))).run()
        assertEquals(listOf("DESCRIBE not supported."), errors)

        client.messageSender.intValue = 5
        // An incoming GET_PARAMETER request is answered with 405, echoing the user agent and CSeq
        // 9, and the sender counter moves from 5 to 10.
        TaggedRunnable(14, session, RtspList(listOf("GET_PARAMETER rtsp://host/stream RTSP/1.0", "CSeq: 9", "", ""))).run()
        assertEquals(listOf("RTSP/1.0 405 Method Not Allowed", "user-agent: agent", "cseq: 9", "", ""), sent.single())
        assertEquals(10, client.messageSender.intValue)
    }

    @Test
    fun newPushTokenWritesThePendingUnregisterThenRegistersAgain() {
        // The temp file is deleted and its path is used as a directory, so the parent of
        // pending.json does not exist when the test starts.
        val file = java.io.File.createTempFile("push", "").apply { delete() }.resolve("pending.json")
        val manager = push.PushTokenManager(push.PushConfig(com.posthog.internal.PostHogNoOpLogger()), lazyOf(file))
        // Without a subscription, a new token leaves nothing registered.
        TaggedRunnable(18, manager, "new").run()
        assertNull(manager.registeredDistinctId)
        manager.subscription = push.PushSubscription("user", "device")
        manager.tokenSource.preferences.token = "old"
        // With a subscription and an old stored token, a new token records a pending unregister
        // and writes the token, distinctId and deviceId as JSON. It then registers the user and
        // the device.
        TaggedRunnable(18, manager, "new").run()
        assertSame(manager.pendingUnregister, manager.unregistered)
        assertEquals(true, manager.hasPendingUnregister)
        assertEquals("""{"token":"new","distinctId":"user","deviceId":"device"}""", file.readText())
        assertEquals("user" to "device", manager.registeredDistinctId to manager.registeredDeviceId)
    }
}
