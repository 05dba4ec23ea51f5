/*
 * Packs one of many deferred actions into a single Runnable. A constructor stores an integer
 * action code and up to three untyped arguments. When run executes, it switches on that code,
 * casts the arguments to the types that action expects, and performs it. The caller must supply
 * arguments in the order and types the chosen code expects, because a mismatch only shows up as a
 * ClassCastException when run executes, on whatever thread runs it. The actions include updating a
 * media queue tracker, delivering capture results, starting activities, requesting permissions,
 * loading emoji fonts and forwarding to static helpers.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import app.capture.CameraEntry
import app.capture.CaptureSink
import app.capture.ResultRelay
import app.collect.FrozenList
import app.collect.QueueSource
import app.emoji.LoadCallback
import app.errors.Failure
import app.fonts.FontLoader
import app.fonts.LoaderCallback
import app.futures.Outcome
import app.imaging.EditorDelegate
import app.imaging.PickerDelegate
import app.launcher.LauncherPlugin
import app.launcher.PermissionDelegate
import app.media.MediaId
import app.plugin.PluginBase
import app.queue.QueueTracker
import app.request.CaptureRequestData
import app.session.CaptureSinkError
import app.setup.EmojiConfigs
import app.startup.EmojiStartupTask

import com.applovin.impl.a1_2
import com.applovin.impl.g1_2
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.Bo
import com.inmobi.media.G3_2
import com.inmobi.media.Ha_2
import com.inmobi.media.Sj
import com.inmobi.media.Uo
import com.inmobi.media.Vj
import com.inmobi.media.cl
import com.inmobi.media.core.config.models.AdConfig
import com.inmobi.media.h1_2
import com.inmobi.media.m1_2
import com.inmobi.media.nl
import com.inmobi.media.va_2
import com.inmobi.media.xi
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.vungle.ads.internal.AnalyticsClient
import com.vungle.ads.internal.model.i3_2
import com.vungle.ads.internal.protos.Sdk

import io.flutter.plugin.common.MethodChannel

import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import org.json.JSONObject

class DispatchRunnable : Runnable {
    /**
     * Read only by run. Codes 0 through 28 each have their own branch, and any other value falls
     * to the final else branch.
     */
    @JvmField val id: Int
    /**
     * The three slots hold whatever the chosen action needs, in its order. They are final, so one
     * instance always performs the same action on the same objects.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(sink: CaptureSink?, error: CaptureSinkError?, request: CaptureRequestData?, extra: Any?, id: Int) {
        // Stores sink, request and extra in the three slots. The id passed in still decides how
        // run reads them.
        this.id = id
        first = sink
        second = request
        third = extra
    }

    constructor(first: Any?, second: Any?, third: Any?, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
    }

    // The action to run is selected by [id]; the three arguments are cast per action.
    override fun run() {
        when (id) {
            0 -> {
                val updater = first as QueueUpdater
                val source = second as QueueSource
                val readingId = third as MediaId?
                val monitor = updater.monitor
                val items = source.items()
                val tracker = monitor.tracker
                // The player is checked before the tracker is written. A null player therefore
                // throws IllegalStateException and leaves the previous queue state in place.
                val player = checkNotNull(monitor.player)
                tracker.items = FrozenList.copyOf(items)
                // items is replaced on every run. currentId and readingId change only when the new
                // list has entries, so an empty source keeps the previous ids.
                if (!items.isEmpty()) {
                    // The first item becomes the current id. readingId must be non-null here, or
                    // checkNotNull throws after items has already been replaced.
                    tracker.currentId = items.get(0) as MediaId?
                    tracker.readingId = checkNotNull(readingId)
                }
                // A playing id is computed only when none is set. findPlaying reads the
                // just-stored items and currentId, so those writes must come first.
                if ((tracker.playingId as MediaId?) == null) {
                    tracker.playingId = QueueTracker.findPlaying(
                        player,
                        tracker.items as FrozenList?,
                        tracker.currentId as MediaId?,
                        tracker.period as TimelinePeriod?
                    )
                }
                // Timelines are refreshed on every run, including when the playing id was already
                // set.
                tracker.updateTimelines((player as PlayerCore).currentTimeline())
            }
            // Cases 1 and 2 differ only in the sink method they call. Each wraps the request with
            // CaptureSinkError.of before passing it along with the outcome or failure.
            1 -> {
                val captureSink = first as CaptureSink
                val request = second as CaptureRequestData?
                val outcome = third as Outcome?
                captureSink.deliverSuccess(CaptureSinkError.of(request), outcome)
            }
            2 -> {
                val captureSink = first as CaptureSink
                val request = second as CaptureRequestData?
                val failure = third as Failure?
                captureSink.deliverFailure(CaptureSinkError.of(request), failure)
            }
            3 -> {
                val task = first as EmojiStartupTask
                val callback = second as LoadCallback
                val threadPoolExecutor = third as ThreadPoolExecutor
                // Any throwable from creating the config, the FontLoader cast or starting the load
                // is caught and reported through onFailed. The pool is then shut down, so it
                // accepts no further tasks.
                try {
                    // A null config is turned into an exception so that it takes the same failure
                    // path.
                    val config = EmojiConfigs.create(task.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = config.loader as FontLoader
                    // The executor is assigned under the loader's own lock and before load is
                    // called, so the load sees this pool.
                    synchronized(loader.lock) {
                        loader.executor = threadPoolExecutor
                    }
                    config.loader.load(LoaderCallback(callback, threadPoolExecutor))
                } catch (th: Throwable) {
                    callback.onFailed(th)
                    threadPoolExecutor.shutdown()
                }
            }
            // This branch, and every other branch that only calls a static helper, passes the
            // three slots through after casting. The nullable casts let a null slot reach the
            // helper as null instead of failing here.
            4 -> {
                val reason = first as Sdk.SDKError.Reason?
                val message = second as String?
                val callback = third as com.vungle.ads.internal.util.s_2?
                AnalyticsClient.b(reason, message, callback)
            }
            5 -> {
                com.vungle.ads.internal.downloader.h_2.a(
                    first as com.vungle.ads.internal.downloader.k_2?,
                    second as com.vungle.ads.internal.downloader.h_2?,
                    third as com.vungle.ads.internal.downloader.d_2?
                )
            }
            6 -> {
                val activity = first as Activity
                val intent = second as Intent?
                val delegate = third as PickerDelegate
                // The picker's request code is passed so the activity's result callback can tell
                // this result apart from others.
                activity.startActivityForResult(intent, delegate.requestCode)
            }
            7 -> {
                val activity = first as Activity
                val uri = second as Uri?
                val delegate = third as EditorDelegate
                // The EDIT intent carries the uri as its data. A null uri still builds an intent,
                // just without data.
                activity.startActivityForResult(Intent("android.intent.action.EDIT", uri), delegate.requestCode)
            }
            8 -> {
                com.vungle.ads.internal.load.i_2.a(
                    first as com.vungle.ads.internal.load.j_2?,
                    second as i3_2?,
                    third as com.vungle.ads.internal.network.o?
                )
            }
            9 -> {
                val plugin: PluginBase = first as LauncherPlugin
                val intent = second as Intent?
                val result = third as MethodChannel.Result?
                plugin.activity.startActivity(intent)
                // replyResult runs only after startActivity returns normally, and it sends null as
                // the reply value.
                plugin.replyResult(result, null)
            }
            10 -> {
                val activity = first as Activity
                val permissions = second as Array<String>
                val delegate = third as PermissionDelegate
                // The delegate's request code lets the permission result be matched to this
                // request.
                ActivityCompat.requestPermissions(activity, permissions, delegate.requestCode)
            }
            11 -> {
                val webAssetCacheConfig = first as AdConfig.WebAssetCacheConfig?
                val bo = second as Bo?
                val context = third as Context?
                Bo.a(webAssetCacheConfig, bo, context)
            }
            12 -> {
                G3_2.a(first as G3_2?, second as ViewGroup?, third as Uo?)
            }
            13 -> {
                val xiValue = first as xi?
                val ha = second as Ha_2?
                val text = third as String?
                Ha_2.a(xiValue, ha, text)
            }
            14 -> {
                Sj.a(first as Vj?, second as ImageView?, third as Pair<*, *>?)
            }
            15 -> {
                val m1 = first as m1_2?
                val clValue = second as cl?
                val inMobiAdRequestStatus = third as InMobiAdRequestStatus?
                cl.a(m1, clValue, inMobiAdRequestStatus)
            }
            16 -> {
                val m1 = first as m1_2?
                val xiValue = second as xi?
                val text = third as String?
                m1_2.a(m1, xiValue, text)
            }
            17 -> {
                val m1 = first as m1_2?
                val function0 = second as Function0<*>?
                val function1 = third as Function1<*, *>?
                m1_2.a(m1, function0, function1)
            }
            18 -> {
                val inMobiUnifiedIdInterface = first as InMobiUnifiedIdInterface?
                val jsonObject = second as JSONObject?
                val error = third as Error?
                nl.b(inMobiUnifiedIdInterface, jsonObject, error)
            }
            19 -> {
                val va = first as va_2?
                val xiValue = second as xi?
                val context = third as Context?
                va_2.a(va, xiValue, context)
            }
            20 -> {
                val va = first as va_2?
                val h1 = second as h1_2?
                val context = third as Context?
                va_2.a(va, h1, context)
            }
            21 -> {
                val error = first as Throwable?
                val relay = second as ResultRelay
                val responseList = third as List<*>?
                if (error != null) {
                    // A non-null error takes precedence, and the response list is then not
                    // delivered even if it has entries.
                    relay.listener.onError(error)
                } else {
                    relay.listener.onSuccess(responseList)
                }
            }
            22 -> {
                val entries = first as ArrayList<*>
                val observer = second as Observer<Any?>
                val id = third as String?
                try {
                    // Linear search for the first entry whose id equals the given one. Kotlin ==
                    // compares string contents, and it lets a null id match an entry with a null
                    // id.
                    var match: CameraEntry? = null
                    for (entry in entries) {
                        if ((entry as CameraEntry).getId() == id) {
                            match = entry
                            break
                        }
                    }
                    // With no match, nothing happens. An IllegalArgumentException from removing
                    // the observer is swallowed.
                    match?.getLiveState()?.removeObserver(observer)
                } catch (ignored: IllegalArgumentException) {
                }
            }
            23 -> {
                val container = first as ViewGroup
                val view = second as View?
                val operation = third as androidx.fragment.app.e_2
                // endViewTransition runs first, so the container finishes releasing the view
                // before the operation chain is invoked.
                container.endViewTransition(view)
                operation.c.a.c(operation)
            }
            24 -> {
                val incoming = first as androidx.fragment.app.D0_2
                val outgoing = second as androidx.fragment.app.D0_2
                val transition = third as androidx.fragment.app.m_2
                val inFragment: Fragment = incoming.c
                val outFragment: Fragment = outgoing.c
                if (transition.o) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            25 -> {
                val view = second as View?
                val rect = third as Rect?
                androidx.fragment.app.y0_2.g(rect, view)
            }
            26 -> {
                val wrapper = first as com.mbridge.msdk.config.dynamic.binddata.wrapper.b_2?
                val text = second as String?
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.c(wrapper, text, third)
            }
            27 -> {
                a1_2.b(first as a1_2?, second as com.applovin.impl.w0_2?, third as Activity?)
            }
            28 -> {
                com.applovin.impl.adview.a_2.n(
                    first as com.applovin.impl.adview.a_2?,
                    second as String?,
                    third as String?
                )
            }
            else -> {
                g1_2.b(first as g1_2?, second as com.applovin.impl.h1_2?, third as androidx.browser.customtabs.t_2?)
            }
        }
    }
}
