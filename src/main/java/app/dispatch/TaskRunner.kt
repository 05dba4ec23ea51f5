/*
 * Packs many unrelated deferred actions into one Runnable: the constructor stores an integer kind
 * plus two untyped values, and run() switches on kind, casts first and second to the types that
 * branch expects, and performs the action. Callers must pair each kind with values of the matching
 * types, or the casts throw ClassCastException. Some branches schedule further work: the recording
 * pump builds a kind-8 runner for each chunk and posts it to the main looper, where it forwards
 * the data over the recorder's channel. Any kind without its own branch falls into the
 * camera-worker shutdown branch.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.media.AudioTrack
import android.os.ConditionVariable
import android.util.Log
import android.view.Surface
import androidx.concurrent.futures.k_2
import app.analytics.SimpleEvent
import app.async.ExecutorHolder
import app.audiosink.AudioTrackSink
import app.bridge.CodecHolder
import app.bridge.ConnectivityStreamHandler
import app.bridge.VideoEventSource
import app.camera.CameraSession
import app.camera.SessionRequest
import app.camera.SessionResources
import app.camera2.CameraRegistry
import app.camera2.CaptureCallbackAdapter
import app.camera2.PresenceSource
import app.cameraworker.CameraWorker
import app.cameraworker.LockedExecutor
import app.capture.CaptureSink
import app.capture.ComponentConsumer
import app.changes.ChangeType
import app.changes.ChangeWatcher
import app.changes.HashCallback
import app.changes.HashChange
import contacts.plugin.PickContactsHandler as ContactPickerDelegate
import app.frames.FrameSize
import app.jobs.ScheduledTask
import app.jobs.TaskOwner
import app.jobs.TaskQueue
import app.jobs.TaskSlot
import app.lifecycle.ResourceHandle
import app.media.MediaPeriodKey
import app.player.AudioCapabilitiesInfo
import app.player.AudioChangeInfo
import app.player.VideoSizeEvent
import app.recorder.AudioRecorder
import app.recorder.RecordingFormat
import app.recorder.RecordingState
import app.results.StateReceiver
import app.source.PeriodKey
import app.stats.DecoderStats
import app.strictmode.PolicyViolation
import app.surface.SurfaceTextureHolder
import app.tasks.FrameSizeEvent
import app.tasks.MediaEventSource
import app.tasks.PendingUpdate
import app.tasks.PlayerCallbacks
import app.tasks.PlayerEngine
import app.tasks.DecoderStatsEvent
import app.telemetry.TelemetryEvent
import app.util.Checks
import app.util.ResultCache
import app.video.VideoDimensions
import com.my.tracker.obfuscated.CallbackAdapter
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.internal.z2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Lazy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Runs one of several deferred actions, selected by [kind], on the two captured values.
class TaskRunner(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    /**
     * Builds a kind-3 runner that stores the listener and info as first and second; run() then
     * assigns the info to the player's audioInfo and dispatches telemetry event 1017.
     */
    constructor(listener: AudioSinkListener, info: androidx.media3.common.b_2, details: AudioChangeInfo) : this(3, listener, info)

    /**
     * Kind 14: after briefly taking the stats lock, resolves the event time for the reading period
     * and reports event 1020 carrying the stats object.
     */
    private fun reportVideoDisabled() {
        val holder = first as CodecHolder
        val lock = second as DecoderStats
        // Empty block only waits for whoever currently holds the stats lock.
        synchronized(lock) { }
        val wrapper = holder.playerCallbacks as PlayerCallbacks
        val s = wrapper.engine.eventCollector
        val a = s.eventTimeFor(s.periodQueue.readingPeriodId as PeriodKey)
        s.report(a, 1020, DecoderStatsEvent(9, a, lock))
    }

    /**
     * Kind 15: reports event 1013 for the current reading period with a SimpleEvent of code 10;
     * the stats object is used only for the lock wait.
     */
    private fun reportAudioDisabled() {
        val listener = first as ConnectivityStreamHandler
        // Same wait on the stats lock as in reportVideoDisabled.
        synchronized(second as DecoderStats) { }
        val wrapper = listener.callbacks as PlayerCallbacks
        val s = wrapper.engine.eventCollector
        val a = s.eventTimeFor(s.periodQueue.readingPeriodId as PeriodKey)
        s.report(a, 1013, SimpleEvent(10))
    }

    /**
     * Kind 16: flushes and releases the track, then in finally opens the condition so a thread
     * blocked on it resumes even if release throws.
     */
    private fun releaseAudioTrack() {
        val audioTrack = first as AudioTrack
        val condition = second as ConditionVariable
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            condition.open()
            // The shared pending count is decremented under the sink's lock, and the executor is
            // shut down and its field set to null only when the count reaches zero; with two
            // releases pending, only the second to finish shuts it down.
            synchronized(AudioTrackSink.releaseLock) {
                AudioTrackSink.pendingReleases--
                if (AudioTrackSink.pendingReleases == 0) {
                    AudioTrackSink.releaseExecutor.shutdown()
                    AudioTrackSink.releaseExecutor = null
                }
            }
        }
    }

    /**
     * Kind 7: loops on the calling thread for as long as the recorder is Recording or Paused,
     * reading only while Recording; any other state ends the loop.
     */
    private fun pumpRecording() {
        val controller = first as AudioRecorder
        val buffer = second as ByteArray
        while (true) {
            val state = controller.state
            if (state != RecordingState.Recording && state != RecordingState.Paused) break
            if (state == RecordingState.Recording) {
                // A null audioRecord counts as zero bytes read, so nothing is written or reported
                // on that pass.
                val read = controller.audioRecord?.read(buffer, 0, buffer.size) ?: 0
                if (read > 0) {
                    // Copies just the bytes read, so the chunk handed on is a separate array from
                    // buffer, which the next read overwrites.
                    val copy = buffer.copyOf(read)
                    val fmt = controller.format
                    // WAV output goes straight to the open writer and extends its data length;
                    // other formats are queued for the encoder under the queue's lock and drained
                    // only once its track index is non-negative.
                    if (fmt == RecordingFormat.WAV) {
                        val w = controller.wavWriter
                        if (w != null && w.isOpen) {
                            w.outputStream.write(copy)
                            w.dataLength += copy.size
                        }
                    } else {
                        val r = controller.encoder
                        synchronized(r.queue) { r.queue.add(copy) }
                        if (r.trackIndex >= 0) r.drain()
                    }
                    // RMS over little-endian signed 16-bit samples
                    var sum = 0.0
                    var count = 0
                    val evenLen = if (read % 2 == 0) read else read - 1
                    for (i in 0 until evenLen step 2) {
                        // The low byte is masked to unsigned and the high byte keeps its sign, so
                        // bytes 0x00 then 0x80 give -32768.
                        val sample = (copy[i].toInt() and 0xFF) or (copy[i + 1].toInt() shl 8)
                        sum += sample.toDouble() * sample.toDouble()
                        count++
                    }
                    // Dividing by 32767 scales the result so a constant full-scale signal gives
                    // about 1.0.
                    val rms = kotlin.math.sqrt(sum / count) / Short.MAX_VALUE
                    controller.recordedBytes += read
                    // Divides the sample count (2 bytes each) by the sample rate, falling back to
                    // 44100 when config is null; 88200 bytes at 44100 give 1000 ms.
                    val ms = (controller.recordedBytes.toDouble() / 2 / (controller.config?.sampleRate ?: 44100) * 1000).toLong()
                    val m = HashMap<String, Any>()
                    m["normalisedRms"] = rms
                    m["bytes"] = copy
                    m["recordedDuration"] = ms
                    // Posts a new kind-8 runner to the main thread with the chunk map, which it
                    // passes to the channel as onAudioChunk.
                    android.os.Handler(android.os.Looper.getMainLooper()).post(TaskRunner(8, controller, m))
                }
            }
        }
    }

    /**
     * Kind 19: under the queue's lock moves the slot from active to finished, drops its key
     * mapping unless the task's owner is persistent, then notifies the slot and each slot finished
     * before it.
     */
    private fun finishSlot() {
        val queue = first as TaskQueue
        val entry = second as TaskSlot
        synchronized(queue) {
            // Copied before this slot is added, so the loop below covers only slots finished
            // earlier and the current slot gets its notice from the call just before the loop.
            val snapshot = HashSet(queue.finished)
            queue.active.remove(entry)
            queue.finished.add(entry)
            // The key is removed when the task has a key and either has no handle or its owner's
            // isPersistent returns false.
            if (entry.task?.handle?.let { (it.owner as TaskOwner).isPersistent() } != true && entry.task?.key() != null) {
                queue.byKey.remove(entry.task?.key())
            }
            queue.notifySlot(entry)
            snapshot.forEach(queue::notifySlot)
        }
    }

    override fun run() {
        when (kind) {
            // Kind 0 forwards the dimensions to the video listener of the source's target.
            0 -> { val source = first as VideoEventSource; val size = second as VideoDimensions; (source.target as VideoOutputController).videoListener.onVideoSizeChanged(size) }
            // Kind 3 stores the new audio info on the player before reporting event 1017 at the
            // telemetry's current time.
            3 -> { val l = first as AudioSinkListener; val f = second as androidx.media3.common.b_2; val a2 = l.owner.player; a2.audioInfo = f; val t = a2.telemetry; t.dispatch(t.currentTime(), 1017, TelemetryEvent(8)) }
            1 -> { val l = first as AudioSinkListener; val capabilities = second as AudioCapabilitiesInfo; ConnectivityStreamHandler.deliverCapabilities(l.owner.player.capabilityListener, capabilities) }
            // Kind 2 records the new size on the player, then sends it to listeners as event 25.
            2 -> { val l = first as AudioSinkListener; val params = second as VideoDimensions; val a = l.owner.player; a.videoSize = params; a.listeners.send(25, VideoSizeEvent(params)) }
            // Kind 4 waits on the stats lock, reports event 1020 with the stats for the reading
            // period, and only then clears audioInfo.
            4 -> { val l = first as AudioSinkListener; val f = second as DecoderStats; synchronized(f) { }; val a = l.owner.player; val t = a.telemetry; val a2 = t.timeForPeriod(t.periodTracker.readingPeriod as MediaPeriodKey); t.dispatch(a2, 1020, CallbackAdapter(16, a2, f)); a.audioInfo = null }
            5 -> {
                val c2 = first as PlayerEngine
                val n = second as PendingUpdate
                // Acknowledged operations are subtracted and discontinuity and change reasons are
                // carried on the engine until the count reaches zero; only then is a snapshot
                // applied, so several updates fold into one application.
                c2.pendingOperations -= n.operationAcks
                if (n.hasDiscontinuity) { c2.pendingDiscontinuityReason = n.discontinuityReason; c2.hasPendingDiscontinuity = true }
                if (n.hasChangeReason) { c2.pendingChangeReason = n.changeReason }
                if (c2.pendingOperations == 0) {
                    val b = n.snapshot
                    val s = b.timeline
                    val u = b.periodId
                    // When the timeline goes from non-empty to empty, the masking index and
                    // position are reset to -1 and 0.
                    if (!c2.snapshot.timeline.isEmpty() && s.isEmpty()) {
                        c2.maskingIndex = -1
                        c2.maskingPositionMs = 0L
                    }
                    if (!s.isEmpty()) {
                        val g1 = s.children.toList()
                        // The new timeline must have one child per source holder; each holder then
                        // gets its matching child in order.
                        Checks.verify(g1.size == c2.sourceHolders.size)
                        g1.indices.forEach { i -> c2.sourceHolders[i].timeline = g1[i] }
                    }
                    // Starts at Long.MIN_VALUE + 1 and is passed on unchanged when no
                    // discontinuity is applied.
                    var pcur = -9223372036854775807L
                    var discontinuity = false
                    if (c2.hasPendingDiscontinuity) {
                        // A pending discontinuity is applied only when the period or the requested
                        // position differs from the current snapshot; otherwise discontinuity
                        // stays false.
                        if (b.periodId == c2.snapshot.periodId && b.requestedPositionUs == c2.snapshot.positionUs) {
                        } else {
                            var updatePositionUs = true
                            // For a non-inserted period in a non-empty timeline the period's
                            // offset is added: requested 5000000 with offset 1000000 gives
                            // 6000000.
                            if (!s.isEmpty() && !u.isInserted()) {
                                s.fillPeriod(u.uid, c2.period)
                                pcur = b.requestedPositionUs + c2.period.offsetUs
                            } else {
                                pcur = b.requestedPositionUs
                                updatePositionUs = true
                            }
                            discontinuity = updatePositionUs
                        }
                    }
                    // Cleared whether or not a discontinuity was applied, so the next batch starts
                    // without one.
                    c2.hasPendingDiscontinuity = false
                    c2.applySnapshot(b, 1, c2.pendingChangeReason, false, discontinuity, c2.pendingDiscontinuityReason, pcur, -1, false)
                }
            }
            14 -> { reportVideoDisabled() }
            15 -> { reportAudioDisabled() }
            13 -> { val l = first as CodecHolder; val d = second as FrameSize; val c = l.playerCallbacks as PlayerCallbacks; val a2 = c.engine; a2.frameSize = d; a2.listenerSet.queueEvent(25, FrameSizeEvent(d)) }
            28 -> { val source = first as MediaEventSource; val consumer = second as ComponentConsumer; consumer.accept(source) }
            27 -> { com.vungle.ads.internal.load.i_2.a(first as com.vungle.ads.internal.load.j_2, second as Throwable) }
            26 -> { val s = first as com.vungle.ads.internal.load.g_2; val l = second as com.vungle.ads.internal.model.b_2; com.vungle.ads.internal.load.c_2.a(s, l) }
            // Kind 24 logs the violation with the tag and then rethrows it, so the exception
            // escapes run on whichever thread runs this.
            24 -> { val tag = first as String; val p = second as PolicyViolation; Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", p); throw p }
            // Kind 12 sets the holder's flag for the duration of r and removes it in finally, even
            // if r throws.
            12 -> { val holder = first as ExecutorHolder; val r = second as Runnable; holder.runningFlag.set(true); try { r.run() } finally { holder.runningFlag.remove() } }
            // Kind 25 opens the system contact picker; the result comes back under the delegate's
            // request code.
            25 -> { val l = first as Activity; val s = second as ContactPickerDelegate; l.startActivityForResult(Intent("android.intent.action.PICK").apply { type = "vnd.android.cursor.dir/contact" }, s.requestCode) }
            23 -> { val cb = first as BidTokenCallback; val lz = second as Lazy<*>; z2.a(cb, lz) }
            // Kind 9 reports the capture sequence as aborted with sequence id -1.
            9 -> { val sink = first as CaptureSink; val session = second as CameraCaptureSession; (sink as CaptureCallbackAdapter).callback.onCaptureSequenceAborted(session, -1) }
            8 -> { val c = first as AudioRecorder; val m = second as HashMap<*, *>; c.channel.invokeMethod("onAudioChunk", m) }
            6 -> { val cache = first as ResultCache; val receiver = second as StateReceiver; receiver.receive(cache.getState()) }
            // Kind 22 sends the string to the event sink; nothing happens while no sink is
            // attached.
            22 -> { val l = first as ChangeWatcher; val s = second as String; l.eventSink?.success(s) }
            // Kind 21: compares the hasher's current hashes with the previous map, reports the
            // differences through one callback and then passes the full current map to the other.
            21 -> {
                val watcher = first as ChangeWatcher
                val previous = second as Map<*, *>
                val hasher = watcher.hasher.value
                val notifyChange = HashCallback(watcher, 1)
                val commit = HashCallback(watcher, 2)
                val data = hasher.currentHashes()
                val changes = buildList {
                    data.forEach { (key, value) ->
                        if (previous.containsKey(key)) {
                            // A key counts as UPDATED when its old value is null or differs from
                            // the new value as an Int; previous 5 and current 5 give no entry,
                            // previous null gives UPDATED.
                            if ((previous[key] as Int?)?.let { it != (value as Number).toInt() } != false) this.add(HashChange(ChangeType.UPDATED, key))
                        } else {
                            this.add(HashChange(ChangeType.ADDED, key))
                        }
                    }
                    // Keys found only in previous are REMOVED; previous {a, b} and current {b, c}
                    // yield ADDED c and REMOVED a, plus UPDATED b if its hash changed.
                    previous.keys.filterNot { data.containsKey(it as String) }.forEach { this.add(HashChange(ChangeType.REMOVED, it as String)) }
                }
                // notifyChange runs only when something differs, while commit runs every time.
                notifyChange.takeIf { changes.isNotEmpty() }?.invoke(changes)
                commit.invoke(data)
            }
            10 -> { (first as CameraSession).submit(second as SessionRequest) }
            7 -> { pumpRecording() }
            // Kind 17: wraps the new texture in a Surface, stores both, points each listener's
            // engine at the new surface, and releases the old texture and surface only after every
            // engine has switched.
            17 -> { val l = first as SurfaceTextureHolder; val st = second as SurfaceTexture; val old = l.surfaceTexture; val os = l.surface; val s = Surface(st); l.surfaceTexture = st; l.surface = s; l.listeners.forEach { it.engine.setOutputSurface(s) }; old?.release(); os?.release() }
            16 -> { releaseAudioTrack() }
            19 -> { finishSlot() }
            // Kind 20 cancels both coroutine scopes held in the two refs.
            20 -> { val r1 = first as Ref.ObjectRef<*>; val r2 = second as Ref.ObjectRef<*>; (r1.element as CoroutineScope).cancel(null); (r2.element as CoroutineScope).cancel(null) }
            11 -> { val s = first as Surface; val t = second as SurfaceTexture; s.release(); t.release() }
            // Kind 18 runs the task's action before storing the task in the slot and signalling
            // the update.
            18 -> { val slot = first as TaskSlot; val task = second as ScheduledTask; task.action.run(); slot.task = task; slot.onUpdate.run() }
            else -> {
                // Any other kind: tears down the camera worker state once, stops its executor and
                // handler thread, and ends with c.b(null).
                val ctrl = first as CameraWorker
                val c = second as k_2
                val state = ctrl.shutdownState
                // getAndSet lets only the first caller run the teardown; later calls skip straight
                // to the thread shutdown.
                if (!(state.stopped as AtomicBoolean).getAndSet(true)) {
                    val registry = state.registry as CameraRegistry
                    registry.callback = null
                    registry.enabled = false
                    // Registry contents are cleared under its lock, after callback and enabled
                    // were reset outside it.
                    synchronized(registry.lock) {
                        registry.current = null
                        emptySet<Any>()
                        registry.byId = emptyMap()
                        registry.entries = emptyList()
                        registry.count = 0
                        registry.pending.clear()
                    }
                    val presence = state.presenceSource as PresenceSource
                    Log.i("PipePresenceSrc", "Stopping camera ID flow collection.")
                    // compareAndSet stops collection only if it was running, so the job is
                    // cancelled at most once.
                    if (presence.collecting.compareAndSet(true, false)) {
                        presence.collectionJob?.cancel(null)
                        presence.collectionJob = null
                    }
                    val resources = state.resources as Lazy<*>
                    // Resources are released only if the lazy value was ever created, so teardown
                    // never creates them; check throws IllegalStateException if they were already
                    // released.
                    if (resources.isInitialized()) {
                        val value = resources.value as SessionResources
                        synchronized(value.lock) {
                            check(!value.released)
                            (value.owner.handleRef.get() as ResourceHandle).release()
                            value.released = true
                        }
                    }
                }
                if (ctrl.handlerThread != null) {
                    val e = ctrl.executor
                    // A LockedExecutor's delegate is shut down under its lock and only if it is
                    // not already shut down.
                    if (e is LockedExecutor) synchronized(e.lock) { if (!e.delegate.isShutdown) e.delegate.shutdown() }
                    ctrl.handlerThread!!.quit()
                }
                c.b(null)
            }
        }
    }
}
