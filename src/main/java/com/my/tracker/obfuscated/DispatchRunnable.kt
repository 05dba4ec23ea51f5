/*
 * Packs many deferred actions into one Runnable: run() switches on mType and casts `object` to the
 * type that branch expects. The object and selector must therefore be paired consistently, or
 * run() throws ClassCastException. Some branches forward the target to a static method of its own
 * class. Others act directly, for example by failing a future, invalidating processing outputs,
 * updating audio session state or delivering a pending player message. Nothing is kept between
 * runs beyond what the target holds, and the secondary constructors fix the selector for player
 * work.
 */
package com.my.tracker.obfuscated

import activity.ActivityReporter
import activity.DrawnReportExecutor

import analytics.AnalyticsDispatcher
import analytics.AnalyticsEvent

import android.content.Context

import androidx.concurrent.futures.CallbackToFutureAdapter

import audio.AudioServiceAccess

import callbacks.TypedCallback

import com.my.tracker.campaign.CampaignService
import com.tenjin.android.TenjinSDK
import com.tenjin.android.params.referral.PlayStoreInstallReferrer
import com.tenjin.android.store.TenjinDatasource
import com.tenjin.android.utils.TenjinStartup
import com.tiktok.appevents.DeeplinkCallbackWrapper
import com.tiktok.appevents.TTAppEventLogger

import common.AudioSessionUpdate
import common.ListenerRegistry
import common.LooperHandler
import common.PlayerLog

import effects.ChannelRequestHolderAlt

import events.IndexedEvent

import io.bidmachine.ads.networks.mraid.MraidBannerAd
import io.bidmachine.ads.networks.mraid.MraidFullScreenAd
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.source.preload.DefaultPreloadManager
import io.bidmachine.nativead.view.VideoPlayerActivity
import io.bidmachine.util.network.NetworkRequest
import io.flutter.plugin.platform.PlatformViewsController

import opengl.ShareContextHolder

import player.MediaPlayerEngine
import player.PendingMessage
import player.PlaybackFailure
import player.PlayerHost

import processing.ChannelRequestHolder
import processing.ProcessingOutput
import processing.ProcessingSurfaceOutput
import processing.SurfaceOutputMap

import scanner.ScannerSession
import scanner.ScannerStartTask

import support.ParsedLogLine

import video.PlaybackTimer
import video.VideoRendererState

/**
 * Runnable whose action on [object] is selected by [mType].
 */
class DispatchRunnable(
    @JvmField val `object`: Any?,
    @JvmField val mType: Int,
) : Runnable {
    override fun run() {
        when (mType) {
            // This branch and the other one-call branches pass the nullable target to a static
            // method of its class and add no logic here.
            1 -> TenjinSDK.b(`object` as TenjinSDK?)
            2 -> PlayStoreInstallReferrer.a(`object` as PlayStoreInstallReferrer?)
            3 -> TenjinDatasource.a(`object` as TenjinDatasource?)
            4 -> TenjinStartup.d(`object` as TenjinStartup?)
            5 -> TTAppEventLogger.g(`object` as DeeplinkCallbackWrapper?)
            0 -> {
                val action = `object` as DeferredAction
                action.perform()
            }
            6 -> {
                val updateCompleter = `object` as CallbackToFutureAdapter.Completer<*>
                // The exception is set on the completer rather than thrown, so run() returns
                // normally while the future fails.
                updateCompleter.setException(
                    Exception("Failed to snapshot: OpenGLRenderer not ready.")
                )
            }
            7 -> {
                val surfaceOutput = `object` as ProcessingSurfaceOutput
                surfaceOutput.close()
            }
            8 -> {
                val holder = `object` as ChannelRequestHolder
                // The flag is set before checkRelease so that the check sees the holder as
                // released.
                holder.released = true
                holder.checkRelease()
            }
            9 -> {
                val parsedLogLine = `object` as ParsedLogLine
                // A null output map is skipped; otherwise every output in the map is invalidated.
                val surfaceOutputs = parsedLogLine.outputs as SurfaceOutputMap?
                if (surfaceOutputs != null) {
                    for (surfaceOutput in surfaceOutputs.values) {
                        (surfaceOutput as ProcessingOutput).invalidate()
                    }
                }
            }
            10 -> {
                // Uses the same release sequence as mType 8, for the other holder type.
                val holder = `object` as ChannelRequestHolderAlt
                holder.released = true
                holder.checkRelease()
            }
            11 -> {
                val ctx = `object` as ShareContextHolder
                // Same as mType 9: a null map is skipped, and otherwise every output is
                // invalidated.
                val surfaceOutputs = ctx.outputs as SurfaceOutputMap?
                if (surfaceOutputs != null) {
                    for (surfaceOutput in surfaceOutputs.values) {
                        (surfaceOutput as ProcessingOutput).invalidate()
                    }
                }
            }
            12 -> {
                val exoPlayer = `object` as MediaPlayerEngine
                val tracker = exoPlayer.audioSessionTracker
                val context: Context = exoPlayer.context
                val generatedId = AudioServiceAccess.getAudioManager(context).generateAudioSessionId()
                // -1 means no session id could be generated
                val audioSessionId: Int = if (generatedId == -1) 0 else generatedId
                // The tracker's id is updated directly on this thread; for example, a generated -1
                // stores 0.
                tracker.audioSessionId = audioSessionId
                val event = AudioSessionUpdate(tracker, audioSessionId, 0)
                val looperHandler = tracker.handler as LooperHandler
                // The event is posted only while the handler's looper thread is alive; after that
                // thread ends, only the stored id changes.
                if (looperHandler.handler.looper.thread.isAlive) {
                    looperHandler.post(event)
                }
            }
            13 -> {
                val host = `object` as PlayerHost
                val dispatcher = host.analytics
                // The event is stamped with the dispatcher's current time when run() executes, not
                // when the runnable was built.
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1034, TypedCallback(19))
            }
            14 -> {
                val pending = `object` as PendingMessage
                try {
                    synchronized(pending) {}
                    try {
                        pending.target.handleMessage(pending.type, pending.payload)
                    } finally {
                        // markAsProcessed runs in finally, so the message counts as processed even
                        // when the handler throws.
                        pending.markAsProcessed(true)
                    }
                } catch (e: PlaybackFailure) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            15 -> {
                val executor = `object` as DrawnReportExecutor
                val runnable = executor.currentRunnable
                // A null slot makes this branch a no-op; after a normal run the slot is cleared,
                // so the same runnable is not run again by the next dispatch.
                if (runnable != null) {
                    runnable.run()
                    executor.currentRunnable = null
                }
            }
            16 -> ActivityReporter.report(`object` as ActivityReporter?)
            17 -> {
                val dispatcher = `object` as AnalyticsDispatcher
                // The final event is sent before the listener set is released, so listeners still
                // receive it.
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1028, AnalyticsEvent(0))
                dispatcher.listeners.release()
            }
            18 -> (`object` as ListenerRegistry).sendEvent(-1, IndexedEvent(4))
            19 -> {
                val timer = `object` as PlaybackTimer
                // At 300000 or more accumulated units, the renderer state is flagged for reset and
                // the counter restarts at 0; at 299999 nothing changes.
                if (timer.elapsed >= 300000L) {
                    (timer.owner.state as VideoRendererState).resetPending = true
                    timer.elapsed = 0L
                }
            }
            20 -> (`object` as ScannerStartTask).execute()
            21 -> {
                val session = `object` as ScannerSession
                session.isProcessing = false
            }
            22 -> (`object` as CampaignService).stopSelf()
            23 -> MraidBannerAd.b(`object` as MraidBannerAd?)
            24 -> MraidFullScreenAd.b(`object` as MraidFullScreenAd?)
            25 -> DefaultAnalyticsCollector.s(`object` as DefaultAnalyticsCollector?)
            26 -> DefaultPreloadManager.g(`object` as DefaultPreloadManager?)
            27 -> VideoPlayerActivity.d(`object` as VideoPlayerActivity?)
            28 -> NetworkRequest.a(`object` as NetworkRequest?)
            else -> PlatformViewsController.b(`object` as PlatformViewsController?)
        }
    }

    /**
     * The Int argument is ignored; it only tells this overload apart, and the overload always
     * selects branch 13.
     */
    constructor(host: PlayerHost, unused: Int) : this(host as Any?, 13)
    /**
     * Stores the message, not the host, so branch 14 receives the PendingMessage; host is unused.
     */
    constructor(host: PlayerHost, message: PendingMessage) : this(message, 14)
}
