/*
 * Packs up to three captured values and an integer selector into a no-argument function, so the
 * work can be handed around and run later by invoke. Each invoke casts the captured values to the
 * types the selected case expects. Depending on the case, it builds a camera session config, runs
 * a nested composition pass, scans anchors, checks a throttled flag reload, decides whether a draw
 * is recorded, or makes a direct call into another library. A value of the wrong type fails with
 * ClassCastException at invoke, not at construction.
 */
package camera.graph

import composition.Anchor
import composition.Composer
import composition.ContentState
import composition.SlotCursor
import composition.SlotReader

import changes.ChangeList
import changes.PendingChanges

import anchors.AnchorPosition
import anchors.AnchorScanner

import core.RequestState
import core.StreamRequest

import app.async.SessionConfigBuilder

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.DropUnlessLifecycleKt

import com.appodeal.ads.D_2
import com.appodeal.ads.G1_2
import com.appodeal.ads.I0_2
import com.appodeal.ads.J0_2
import com.appodeal.ads.c3_2
import com.appodeal.ads.d3_2
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData
import com.appodeal.ads.o3_2
import com.appodeal.ads.u_2
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.inmobi.media.N0_2
import com.inmobi.media.Vg
import com.inmobi.media.em
import com.vungle.ads.VungleAdSize
import com.vungle.ads.VungleBannerView

import java.util.ArrayList

import analytics.AnalyticsClient
import analytics.EventKeys
import analytics.SystemEvent

import config.ReplayConfig

import integration.ReplayIntegration

import replay.ReplayRecorder

import drawing.DrawState

import platform.Dependencies

import threading.MainHandler

import tasks.ViewTask

import screenshots.ScreenshotProcessor

import kotlin.jvm.internal.Ref

import org.xmlpull.v1.XmlPullParser

import state.CameraState
import state.CameraInfoImpl

/** Runs the action selected by [taskId] on the captured [target], [argument] and [extra]. */
class DeferredTask(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val taskId: Int,
) : Function0<Any?> {

    /**
     * Secondary form for the composition case. It stores the composer, change list and reader with
     * taskId 1 and does not keep contentState.
     */
    constructor(composer: Composer, changeList: ChangeList, reader: SlotReader, contentState: ContentState) :
        this(composer, changeList, reader, 1)

    /**
     * Dispatches on taskId, and any taskId outside 0 to 17 runs the screenshot processor on the
     * captured bitmap and callback. Cases without a result return Unit.
     */
    override fun invoke(): Any? {
        return when (taskId) {
            0 -> {
                val cameraInfo = target as CameraInfoImpl
                val configBuilder = argument as SessionConfigBuilder
                val cameraState = extra as CameraState
                // A stream request is used only while the request state reports active. Otherwise
                // the session is built as if no request existed.
                val streamRequest = if ((cameraInfo.requestState.value as RequestState).isActive()) {
                    cameraInfo.streamRequest.value as StreamRequest?
                } else {
                    null
                }
                // Modes 0 and 1 are kept, any other mode on the request passes through unchanged,
                // and no request means 0. For example, a request with mode 5 reaches build as 5.
                var operatingMode: Int
                if (streamRequest != null) {
                    operatingMode = streamRequest.operatingMode
                    if (operatingMode == 1) {
                        operatingMode = 1
                    } else if (operatingMode != 0) {
                        if (operatingMode == 0 || operatingMode == 1) {
                            Log.e("CXCP", "Custom operating mode $operatingMode conflicts with standard modes")
                            throw IllegalArgumentException(Unit.toString())
                        }
                    } else {
                        operatingMode = 0
                    }
                } else {
                    operatingMode = 0
                }
                // Image outputs and stream parameters are read from cameraInfo when invoke runs,
                // not when the task was created.
                configBuilder.build(
                    operatingMode,
                    streamRequest,
                    false,
                    cameraState,
                    null,
                    cameraInfo.imageOutputs.value as Map<*, *>,
                    cameraInfo.streamParameters.value as Map<*, *>,
                )
            }

            1 -> {
                val composer = target as Composer
                val changeList = argument as ChangeList
                val reader = extra as SlotReader
                // Runs one composition pass with a different change list and reader, then puts
                // every swapped value back.
                val tracker = composer.changeTracker
                val savedChangeList = tracker.changeList
                // Each swap has its own finally block, so an exception from compose still restores
                // the enabled flag, reader, node counts and change list, innermost first.
                try {
                    tracker.changeList = changeList
                    val savedReader = composer.reader
                    val savedNodeCounts = composer.nodeCounts
                    val savedNodeCountOverrides = composer.nodeCountOverrides
                    // Node counts are cleared so the nested pass does not see the outer pass's
                    // counts. The saved counts come back afterwards.
                    composer.nodeCounts = null
                    composer.nodeCountOverrides = null
                    try {
                        composer.reader = reader
                        val savedEnabled = tracker.enabled
                        try {
                            // Change tracking is off during the nested pass. The earlier value,
                            // whatever it was, is restored afterwards.
                            tracker.enabled = false
                            composer.compose(null, null)
                        } finally {
                            tracker.enabled = savedEnabled
                        }
                    } finally {
                        composer.reader = savedReader
                        composer.nodeCounts = savedNodeCounts
                        composer.nodeCountOverrides = savedNodeCountOverrides
                    }
                } finally {
                    tracker.changeList = savedChangeList
                }
                Unit
            }

            2 -> {
                val anchor = target as Anchor?
                val cursor = argument as SlotCursor
                val pendingChanges = extra as PendingChanges
                // A given anchor moves the cursor by its distance from the current group. For
                // example, currentGroup 3 and anchor index 10 advance by 7. A null anchor scans
                // from wherever the cursor already stands.
                if (anchor != null) {
                    cursor.advanceBy(cursor.anchorIndex(anchor) - cursor.currentGroup)
                }
                val positions: List<*> = AnchorScanner.scan(cursor, null, cursor.currentGroup, null)
                // Only the last scanned position picks the pending changes, and with no positions
                // the index is null.
                val last = positions.lastOrNull() as AnchorPosition?
                val anchorIndex: Int? = last?.index
                var following: List<*> = pendingChanges.changesAfter(anchorIndex)
                // When both exist, the first following change is replaced by an anchor position at
                // the last scanned index. For example, positions at 2 and 5 with following [c, d]
                // give [2, 5, (null, 5), d].
                if (anchorIndex != null && !following.isEmpty()) {
                    val rest = following.drop(1)
                    following = listOf(AnchorPosition(null, anchorIndex)) + rest
                }
                positions + following
            }

            // Cases 3 to 13 only cast the captured values to the callee's parameter types and
            // return whatever the call returns.
            3 -> com.inmobi.media.e_2.a(target as Function0<*>, argument as N0_2, extra as Vg)

            4 -> em.a(target as XmlPullParser, argument as em, extra as Ref.IntRef)

            5 -> em.a(target as XmlPullParser, argument as em, extra as ArrayList<*>)

            6 -> DropUnlessLifecycleKt.a(target as LifecycleOwner, argument as Lifecycle.State, extra as Function0<*>)

            7 -> G1_2.a(target as G1_2, argument as com.appodeal.ads.nativead.b_2, extra as ImpressionLevelData)

            8 -> J0_2.a(target as D_2, argument as u_2, extra as I0_2)

            9 -> J0_2.a(target as u_2, argument as I0_2, extra as com.appodeal.ads.segments.f_2)

            10 -> com.appodeal.ads.adapters.vungle.banner.a_2.a(
                target as UnifiedBannerCallback,
                argument as VungleBannerView,
                extra as VungleAdSize,
            )

            11 -> d3_2.a(target as o3_2, argument as c3_2, extra as com.appodeal.ads.segments.f_2)

            12 -> com.appodeal.ads.utils.Log.a(target as String, argument as String, extra as String)

            13 -> com.moloco.sdk.internal.ilrd.e_2.a(
                target as List<*>,
                argument as Context,
                extra as com.moloco.sdk.internal.ilrd.e_2,
            )

            14 -> {
                val key = target as String
                val client = argument as AnalyticsClient
                val result = extra as Ref.BooleanRef
                val reserved = EventKeys.reserved
                var captured = false
                // Only keys starting with "$" are considered, apart from the two system events
                // named here. Any other key returns false and leaves result untouched.
                if (key.startsWith("$")
                    && key != SystemEvent.FEATURE_FLAG_CALLED.eventName()
                    && key != SystemEvent.SNAPSHOT.eventName()
                ) {
                    // Allows one reload at most every 30 seconds.
                    val shouldReload = synchronized(client.lock) {
                        // A reload already pending blocks another one. For example, a last reload
                        // at 10000 ms and a current time of 35000 ms differ by 25000, so there is
                        // no reload, but at 40000 ms it passes. The pending flag is set under the
                        // lock so a concurrent caller sees it.
                        if (!client.flagReloadPending) {
                            val lastReload = client.lastFlagReloadMillis
                            val currentTimeMillis =
                                client.config?.timeProvider?.currentTimeMillis() ?: System.currentTimeMillis()
                            if (lastReload == null || currentTimeMillis - lastReload >= 30000L) {
                                client.flagReloadPending = true
                                return@synchronized true
                            }
                        }
                        false
                    }
                    // The ref receives the decision for the caller that holds it, and the return
                    // value matches it.
                    result.element = shouldReload
                    if (shouldReload) {
                        captured = true
                    }
                }
                captured
            }

            15 -> {
                val context = target as Context
                val config = argument as ReplayConfig
                val dependencies = extra as Dependencies
                ReplayIntegration(context, config, dependencies)
            }

            16 -> {
                val context = target as Context
                val config = argument as ReplayConfig
                val handler = extra as MainHandler
                ReplayRecorder(context, config, handler)
            }

            17 -> {
                val recorder = target as ReplayRecorder
                val view = argument as View
                val drawState = extra as DrawState
                // Counts every draw, whether or not a decision is reached.
                drawState.drawCount += 1L
                var decided = false
                val cached = drawState.cachedDecision
                // A cached decision is reused with no time check. A disabled recorder caches
                // false, so later draws skip the check for as long as that cache holds.
                if (cached != null) {
                    decided = cached
                } else if (!(recorder.enabled.value as Boolean)) {
                    drawState.cachedDecision = false
                } else {
                    val nanoTime = recorder.config.timeProvider.nanoTime()
                    // Re-evaluates at most once per second.
                    if (drawState.lastCheckNanos == 0L || nanoTime - drawState.lastCheckNanos >= 1000000000L) {
                        // The time is stored before the check runs. For example, a last check at
                        // 2.0e9 ns and now at 2.5e9 ns are 0.5 s apart, so this draw keeps decided
                        // false.
                        drawState.lastCheckNanos = nanoTime
                        val decision = recorder.runSafely(ViewTask(4, recorder, view)) as Boolean?
                        if (decision == null) {
                            // A null result clears the timestamp, so the next draw retries at once
                            // instead of waiting a second.
                            drawState.lastCheckNanos = 0L
                        } else {
                            drawState.cachedDecision = decision
                            decided = decision
                        }
                    }
                }
                // Only undecided draws reach the animation inspection, and only for that one
                // sdkName with masking not skipped.
                if (!decided) {
                    val config = recorder.config
                    if (config.sdkName == "posthog-flutter" && !drawState.skipMasking
                        && (view.hasTransientState() || recorder.isAnimating(view))
                    ) {
                        val animation = view.animation
                        if (animation != null && animation.hasStarted()) {
                            view.animation?.hasEnded()
                        }
                    }
                }
                // Enters and leaves drawState.lock without doing any work, which waits for any
                // thread currently holding it.
                synchronized(drawState.lock) {}
                Unit
            }

            else -> {
                (target as ScreenshotProcessor).process(argument as Bitmap, extra as Function1<*, *>)
                Unit
            }
        }
    }
}
