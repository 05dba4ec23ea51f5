/*
 * Runs one of many small jobs chosen by the integer kind, casting the stored target to the type
 * that kind expects, so a target of the wrong type fails with a ClassCastException only when run()
 * is called. Both fields are set once in a constructor, and each run() call performs the chosen
 * job again on the same target. The jobs include applying registry entries, retrying recorder
 * setup, reading the carrier name, requesting a Firebase push token, starting a constraint-tracked
 * delegate worker, clearing collected geocoding instances, releasing a reference count and sending
 * stored events in batches. Any kind not matched by a branch falls to the final branch, which
 * treats the target as a ConfigTracker.
 */
package app.tasks2

import actions.DeferredAction
import android.telephony.TelephonyManager
import android.util.Log
import androidx.concurrent.futures.k_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.o
import androidx.work.p_2
import androidx.work.t_2
import audio.AudioInput
import audio.AudioInputState
import com.lanvarix.MainActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.posthog.PostHogEvent
import configimpl.CameraConfiguratorImpl
import connectivity.ConnectionCheck
import constraints.ConstraintsChecker
import delayed.DelayedRefresher
import delayed.PendingCallback
import eventstore.EventFileQueue
import eventstore.FileEventIterator
import eventstore.HttpStatusException
import eventstore.LegacyEventFlusher
import fileutils.FileChecks
import geocoding.GeocoderHolder
import geocoding.GeocodingTask
import geocoding.InstanceManagerApi
import geocoding.WeakInstanceRef
import io.bidmachine.ads.networks.vast.VastFullScreenAd
import io.flutter.plugin.common.BasicMessageChannel
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.NoSuchElementException
import jobs.ScheduledJob
import listeners.TokenListener
import logging.FeatureFlags
import longcallbacks.LongCallback
import mediatimer.MediaTimer
import queuefile.QueueFileBuilder
import recorder.AudioRecorder
import recorder.AudioSourceCallback
import recorder.CameraSession
import recorder.RecorderSetup
import resources.RefCountedResource
import taskhost.TaskHost
import taskscheduling.ScheduleTask
import telemetry.DeviceInfoCollector
import telemetry.GeocoderApi
import text.StringConcat
import tracking.ConfigTracker
import workdata.AccountIdCollectorHolder
import workdata.ConnectivityStreamHandler
import workdata.WorkDatabaseAccess
import workertags.WorkerTags
import workfutures.Cancelled
import workmanager.WorkManagerHolder

/**
 * Holds no state besides the pair of target and kind, so the same instance can be posted to
 * several executors or handlers.
 */
class TaskRunner : Runnable {
    /**
     * Typed Any? because each kind expects a different target class; the cast happens inside
     * run().
     */
    val target: Any?
    val kind: Int

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Always selects kind 11 for a ConnectivityStreamHandler target.
     */
    constructor(target: ConnectivityStreamHandler, autoConfirm: Boolean) {
        this.kind = 11
        this.target = target
    }

    /**
     * Returns nothing; exceptions thrown by the chosen job propagate to the caller unless the
     * branch catches them itself.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as ContactIdFilterHolder
                // Without an attached target the holder is left untouched, and refreshFilters()
                // always runs before the registry and selection are read.
                if (holder.attachedTarget != null) {
                    holder.refreshFilters()
                    // Throws a NullPointerException if the registry is null while a target is
                    // attached.
                    val registry = holder.registry!!
                    val selectedKeys: Set<EntryKey>? = holder.selectedKeys
                    // Holding registry.lock keeps entries unchanged while the keys are walked and
                    // each entry is applied.
                    synchronized(registry.lock) {
                        // Without a selection every registered key is processed
                        val keys: Collection<EntryKey> =
                            if (selectedKeys == null) registry.entries.keys else selectedKeys
                        for (id in keys) {
                            // Selected keys missing from the registry are skipped; for a selection
                            // of {a, b} and entries {a, c}, only a is applied.
                            if (registry.entries.containsKey(id)) {
                                val entry: RegistryEntry? = registry.entries.get(id)
                                registry.applyEntry(entry)
                            }
                        }
                    }
                }
            }
            1 -> (target as TaskHost).execute()
            2 -> {
                val setup = (target as AccountIdCollectorHolder).attachment as RecorderSetup
                // A cancelled setup stops the retry before any logging or new setup attempt.
                if (setup.cancelled) {
                    return
                }
                FeatureFlags.debug("Recorder", "Retry setupVideo #" + setup.retryCount)
                val inputSource = setup.inputSource
                val streamConfig = setup.streamConfig
                val videoRecorder = setup.videoRecorder
                // The listener is built from the setup, input source and stream config read just
                // above, and it runs on the recorder's own executor once the setup future
                // completes.
                val future = videoRecorder.setupFuture()
                future.addListener(
                    io.flutter.plugins.firebase.firebaseremoteconfig.c_2(setup, inputSource, streamConfig, 4),
                    videoRecorder.executor
                )
            }
            3 -> (target as AudioRecorder).updateAudioState()
            4 -> ((target as WorkDatabaseAccess).completer as k_2).b(null)
            5 -> (target as CameraSession).release()
            6 -> MainActivity.onTaskPosted(target as MainActivity)
            7 -> {
                val holder = target as DeviceInfoCollector
                try {
                    var providerName: String? = null
                    // "phone" is the TELEPHONY_SERVICE name; the is-check below also covers a null
                    // or unexpected service object.
                    val svc = holder.context.getSystemService("phone")
                    if (svc is TelephonyManager) {
                        val name = svc.networkOperatorName
                        // An empty operator name counts as absent, so carrierName ends up null
                        // instead of an empty string.
                        if (name != null && name.isNotEmpty()) providerName = name
                    }
                    // Assigned even when null, which replaces any carrier name stored by an
                    // earlier run.
                    holder.carrierName = providerName
                } catch (t: Throwable) {
                    // The carrier name is optional; failures leave it unchanged
                }
                // Placed outside the try, so the refreshing flag is cleared whether the lookup
                // worked or threw.
                holder.refreshing.set(false)
            }
            8 -> {
                val holder = target as GeocoderApi
                val repository = holder.repository
                val tokenListener = TokenListener(holder, 14)
                val config = repository.config
                // Reading the constant fails when Firebase Messaging is missing from the classpath
                try {
                    // Reading the constant makes the class load, so a missing Firebase Messaging
                    // library surfaces here as a Throwable and the job stops with a log line.
                    FirebaseMessaging.INSTANCE_ID_SCOPE
                } catch (err: Throwable) {
                    config.logger.log("Firebase Messaging not found on the classpath, skipping push token registration.")
                    return
                }
                val projectId: String? = try {
                    // FirebaseApp.getInstance() throws IllegalStateException when no default app
                    // has been initialized, which the first catch reports separately.
                    FirebaseApp.getInstance().options.projectId
                } catch (err: IllegalStateException) {
                    config.logger.log("Firebase is not initialized, skipping push token registration: $err.")
                    return
                } catch (err: Throwable) {
                    io.flutter.plugins.camerax.h_2.B(
                        "Failed to read Firebase project id, skipping push token registration: ",
                        err,
                        '.',
                        config.logger
                    )
                    return
                }
                // A blank id such as "  " is treated the same as a missing one.
                if (projectId == null || projectId.isBlank()) {
                    config.logger.log("Firebase project id is missing, skipping push token registration.")
                    return
                }
                try {
                    // The token arrives asynchronously; the listener receives the project id and
                    // repository captured here.
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(
                        ScheduleTask(tokenListener, projectId, repository, 20)
                    )
                } catch (err: Throwable) {
                    // Only failures thrown while requesting the token land here; failures of the
                    // token task itself reach the completion listener.
                    io.flutter.plugins.camerax.h_2.B("Failed to request Firebase push token: ", err, '.', config.logger)
                }
            }
            9 -> VastFullScreenAd.a(target as VastFullScreenAd)
            10 -> {
                val source = target as AudioInput
                // States other than STARTED and RELEASED fall through without any action.
                when (source.state) {
                    AudioInputState.STARTED -> {
                        // The state is set to CONFIGURED before finishStop() runs, so the stop
                        // sequence already sees the input as no longer started.
                        source.moveToState(AudioInputState.CONFIGURED)
                        source.finishStop()
                    }
                    AudioInputState.RELEASED -> {
                        FeatureFlags.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
                    }
                    // Any other state falls through with no action.
                    AudioInputState.CONFIGURED -> {}
                }
            }
            11 -> {
                (target as ConnectivityStreamHandler).javaClass
            }
            12 -> {
                val audioInput = (target as AudioSourceCallback).audioInput
                // The silenced flag is set in every state, but a restart happens only for an input
                // that is currently started.
                audioInput.silenced = true
                if (audioInput.state == AudioInputState.STARTED) {
                    audioInput.restart()
                }
            }
            13 -> {
                val worker = target as ConstraintTrackingWorker
                // A Cancelled value already held means no delegate is created or started.
                if (worker.i.value !is Cancelled) {
                    // The delegate class name comes from the worker's input data; a null or empty
                    // name goes to the branch at the end that logs and sets o().
                    val workerClassName = worker.inputData
                        .b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = t_2.d()
                    if (workerClassName != null && workerClassName.length != 0) {
                        // The factory receives the application context, the class name and
                        // worker.f, and its result is stored in worker.j even when null.
                        val delegate = worker.workerFactory.a(
                            worker.applicationContext,
                            workerClassName, worker.f
                        )
                        worker.j = delegate
                        if (delegate == null) {
                            logger.a(WorkerTags.TAG, "No worker to delegate to.")
                            worker.i.set(o())
                        } else {
                            val workManager = WorkManagerHolder.getInstance(worker.applicationContext)
                            val workSpecDao = workManager.database.workSpecDao()
                            // The spec is looked up by this worker's id string; a missing spec
                            // sets o() without starting the delegate.
                            val workSpec = workSpecDao.getWorkSpec(worker.id.toString())
                            if (workSpec == null) {
                                worker.i.set(o())
                            } else {
                                val trackers = workManager.trackers
                                val constraintsTracker = ConstraintsChecker(trackers, worker)
                                // The checker is loaded with only this worker's spec, so
                                // allConstraintsMet checks this id alone.
                                constraintsTracker.replace(listOf(workSpec))
                                val id = worker.id.toString()
                                if (constraintsTracker.allConstraintsMet(id)) {
                                    logger.a(WorkerTags.TAG, "Constraints met for delegate $workerClassName")
                                    try {
                                        val delegatedWorker = worker.j!!
                                        val result = delegatedWorker.startWork()
                                        // The listener, built from the worker and the delegate's
                                        // result future, runs on the worker's background executor
                                        // after startWork's future completes.
                                        result.addListener(
                                            io.flutter.plugins.webviewflutter.h_2(19, worker, result),
                                            worker.backgroundExecutor
                                        )
                                    } catch (t: Throwable) {
                                        val tag = WorkerTags.TAG
                                        val message = StringConcat.join(
                                            "Delegated worker ", workerClassName,
                                            " threw exception in startWork."
                                        )
                                        // The stack trace is logged only when the logger's level
                                        // is DEBUG or more verbose.
                                        if (logger.a <= Log.DEBUG) {
                                            Log.d(tag, message, t)
                                        }
                                        // Under worker.g, worker.h decides between logging
                                        // "Constraints were unmet, Retrying." with p_2() and
                                        // setting o().
                                        synchronized(worker.g) {
                                            if (worker.h) {
                                                logger.a(tag, "Constraints were unmet, Retrying.")
                                                worker.i.set(p_2())
                                            } else {
                                                worker.i.set(o())
                                            }
                                        }
                                    }
                                } else {
                                    logger.a(
                                        WorkerTags.TAG,
                                        "Constraints not met for delegate $workerClassName. Requesting retry."
                                    )
                                    // When constraints are unmet the delegate is never started,
                                    // and p_2() is set instead.
                                    worker.i.set(p_2())
                                }
                            }
                        }
                    } else {
                        logger.b(WorkerTags.TAG, "No worker to delegate to.")
                        worker.i.set(o())
                    }
                }
            }
            14 -> {
                val geocoderHolder = target as GeocoderHolder
                // A released holder returns before rescheduling, which ends the repeating cleanup.
                if (geocoderHolder.released) return
                // Drops the instances whose weak references were cleared and tells the Dart side
                while (true) {
                    // poll() returns null once the reference queue is empty, which ends the loop;
                    // each polled item is a weak reference that has been cleared.
                    val weakRef = geocoderHolder.referenceQueue.poll() as WeakInstanceRef? ?: break
                    // References with no registered id give null here and are skipped without a
                    // message.
                    val id = geocoderHolder.weakIdentifiers.remove(weakRef)
                    if (id != null) {
                        geocoderHolder.strongInstances.remove(id)
                        geocoderHolder.weakInstances.remove(id)
                        val api = geocoderHolder.session
                        val instanceApi = api.manager
                        val callback = LongCallback(id, 5)
                        val messenger = instanceApi.messenger
                        val codec = InstanceManagerApi.codec.value
                        // Sends the single id as a one-element list on the removeStrongReference
                        // channel; the reply is handled by the callback built around the
                        // LongCallback.
                        BasicMessageChannel(
                            messenger,
                            "dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.removeStrongReference",
                            codec
                        ).send(listOf(id), io.bidmachine.ads.networks.adaptiverendering.d_2(callback, 29))
                    }
                }
                // Schedules the next pass cleanupInterval milliseconds after this one finishes, so
                // the passes repeat until the holder is released.
                geocoderHolder.handler.postDelayed(geocoderHolder.cleanupTask, geocoderHolder.cleanupInterval)
            }
            15 -> (target as ScheduledJob).runJob()
            16 -> {
                val resource = target as RefCountedResource
                // The decrement and the check on its result happen under one lock, so two
                // concurrent releases cannot both see the same count.
                synchronized(resource.lock) {
                    // A closed resource is left as it is and its count is not changed.
                    if (!resource.closed) {
                        resource.refCount -= 1L
                        val count = resource.refCount
                        // Example: refCount 1 becomes 0 and release() runs; refCount 0 becomes -1
                        // and an IllegalStateException is stored as the failure, with no release.
                        if (count <= 0L) {
                            if (count < 0L) {
                                val e = IllegalStateException()
                                // Re-entering the monitor already held by this thread is allowed
                                // on the JVM, so this nested block does not block.
                                synchronized(resource.lock) {
                                    resource.failure = e
                                }
                            } else {
                                resource.release()
                            }
                        }
                    }
                }
            }
            17 -> {
                val pending = target as DeferredAction
                pending.action.invoke()
            }
            18 -> {
                val refresher = target as DelayedRefresher
                // Blocks the thread running this task for 750 ms before refreshing; an
                // InterruptedException from the sleep propagates out of run().
                Thread.sleep(750L)
                refresher.refresh()
            }
            19 -> (target as PendingCallback).invoke()
            20 -> (target as ConnectionCheck).check()
            21 -> {
                val flusher = target as LegacyEventFlusher
                val config = flusher.config
                val networkStatus = config.networkStatus
                // A null network status counts as connected, so the flush goes ahead.
                if (networkStatus != null && !networkStatus.isConnected()) {
                    config.logger.log("Network isn't connected.")
                } else {
                    // Without a storage path there is no file to read and nothing happens.
                    val storagePath = config.storagePath
                    if (storagePath != null) {
                        var queue: EventFileQueue? = null
                        // The file sits in the storage directory and its name is built from
                        // queueFileName and ".tmp".
                        val tmp = File(
                            File(storagePath),
                            org.zaldetra.mintegral.impl.a_2.s(StringBuilder(), config.queueFileName, ".tmp")
                        )
                        val legacy = FileChecks.exists(tmp, config)
                        // Nothing is flushed unless FileChecks reports that the file exists.
                        if (legacy) {
                            try {
                                val builder = QueueFileBuilder()
                                builder.legacyMode = false
                                builder.file = tmp
                                builder.legacyMode = true
                                val openedQueue = builder.build()
                                // Kept in the outer variable so the finally block can close the
                                // queue whichever way the loop ends.
                                queue = openedQueue
                                // Sends the stored events in batches and removes the sent ones from the file
                                flush@ while (openedQueue.size != 0) {
                                    val events = ArrayList<PostHogEvent>()
                                    val iter = FileEventIterator(openedQueue)
                                    // Counts only parsed events; entries passed to dropEntry are
                                    // not included.
                                    var count = 0
                                    while (iter.hasNext()) {
                                        val line = iter.next() as ByteArray?
                                        try {
                                            ByteArrayInputStream(line!!).use { s ->
                                                val serializer = config.jsonSerializer()
                                                val reader = BufferedReader(InputStreamReader(s, Charsets.UTF_8), 8192)
                                                val event: PostHogEvent? =
                                                    serializer.gson.fromJson(reader, PostHogEvent::class.java)
                                                if (event != null) {
                                                    events.add(event)
                                                    count++
                                                } else {
                                                    flusher.dropEntry(iter, null)
                                                }
                                            }
                                        } catch (t: Throwable) {
                                            flusher.dropEntry(iter, t)
                                        }
                                        // Example: with batchSize 50 and 120 valid entries, passes
                                        // send 50, then 50, then 20.
                                        if (events.size >= config.batchSize) {
                                            break
                                        }
                                    }
                                    if (events.isEmpty()) {
                                        // A pass that parsed no events goes straight back to the
                                        // size check.
                                        continue@flush
                                    }
                                    var deleteEvents = true
                                    // A successful send never assigns this value, because the
                                    // success path always continues the outer loop.
                                    val failure: Throwable = try {
                                        flusher.api.sendBatch(events)
                                        // Removes count entries from the head of the queue,
                                        // matching the events just sent.
                                        for (i in 1..count) {
                                            try {
                                                openedQueue.removeFirst()
                                            } catch (e: NoSuchElementException) {
                                                // A queue that runs out early has its file deleted
                                                // before the loop's size check runs again.
                                                FileChecks.delete(tmp, config)
                                                continue@flush
                                            } catch (e: Throwable) {
                                                config.logger.log("Error deleting file: $e.")
                                            }
                                        }
                                        continue@flush
                                    } catch (e: HttpStatusException) {
                                        // Client and server errors discard the batch; a 400 or 500
                                        // deletes the events, while a status below 400 keeps them.
                                        deleteEvents = e.statusCode >= 400
                                        e
                                    } catch (ioe: IOException) {
                                        // Network problems keep the events for a later attempt
                                        val message = ioe.message
                                        // Timeouts, unknown hosts, interrupted I/O and a
                                        // "Canceled" message keep the batch; other IOExceptions,
                                        // such as EOFException, delete it.
                                        val networkError = ioe is SocketTimeoutException ||
                                            ioe is UnknownHostException ||
                                            message == "Canceled" ||
                                            ioe is InterruptedIOException
                                        deleteEvents = !networkError
                                        ioe
                                    } catch (t: Throwable) {
                                        // Any other throwable leaves deleteEvents true, so the
                                        // batch is removed.
                                        t
                                    }
                                    if (deleteEvents) {
                                        for (i in 1..count) {
                                            try {
                                                openedQueue.removeFirst()
                                            } catch (e: NoSuchElementException) {
                                                FileChecks.delete(tmp, config)
                                                break
                                            } catch (e: Throwable) {
                                                config.logger.log("Error deleting file: $e.")
                                            }
                                        }
                                    }
                                    // Rethrowing ends the whole flush after one failed batch; the
                                    // outer catch only logs it, so later batches wait for another
                                    // run.
                                    throw failure
                                }
                            } catch (t: Throwable) {
                                config.logger.log("Flushing legacy events failed: $t.")
                            } finally {
                                try {
                                    // Errors while closing are ignored so they cannot replace the
                                    // logged failure.
                                    queue?.close()
                                } catch (t: Throwable) {
                                }
                            }
                        }
                    }
                }
            }
            22 -> {
                val timerHolder = target as MediaTimer
                // Only tick() is called, with nothing checked before it.
                timerHolder.tick()
            }
            else -> {
                // Every kind without its own branch ends up here, so the target must be a
                // ConfigTracker whose configurator is a CameraConfiguratorImpl.
                val tracker = target as ConfigTracker
                val configurator = tracker.configurator
                val callback = GeocodingTask(tracker, 29)
                (configurator as CameraConfiguratorImpl).submit(callback)
            }
        }
    }
}
