/*
 * Runs one of many fixed actions chosen by an integer selector, casting the stored target and
 * argument to the types that action needs, so one Function0 type serves for all of them. Selectors
 * 0, 2, 7 and 13 do their work inline: they pick a 30 fps auto-exposure range, take the path part
 * of a URL, visit a hashed set's full slots and locate a value in a slot table. Selectors 1 and 3
 * to 7 yield Unit, and the rest return whatever their named call returns. A target or argument of
 * the wrong type throws ClassCastException.
 */
package app.camera

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Range
import android.view.View
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.lifecycle.Lifecycle
import cameracallbacks.ActiveCamera
import cameradevices.AvailabilityListener
import cameradevices.AvailabilityTracker
import cameradevices.CameraAvailabilityMonitor
import cameradevices.CameraEvent
import camerainfo.CameraProperties
import com.appodeal.ads.AdObject
import com.appodeal.ads.F2_2
import com.appodeal.ads.G1_2
import com.appodeal.ads.J0_2
import com.appodeal.ads.X2_2
import com.appodeal.ads.c3_2
import com.appodeal.ads.inapp.InAppPurchase
import com.appodeal.ads.m3_2
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.o3_2
import com.appodeal.ads.regulator.z_2
import com.appodeal.ads.storage.B_2
import com.appodeal.ads.u_2
import com.appodeal.ads.unified.UnifiedMrecCallback
import com.appodeal.ads.unified.UnifiedNativeAd
import com.appodeal.ads.v_2
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.A5_2
import com.inmobi.media.Rn
import com.inmobi.media.Sn
import com.inmobi.media.Yo
import com.inmobi.media.Zo
import com.inmobi.media.k_2
import com.inmobi.media.q_2
import com.moloco.sdk.internal.publisher.w_2
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.S_2
import com.vungle.ads.VungleBannerView
import flutterchannel.MethodResultHandler
import hashcollections.HashedSet
import hashcollections.MutableHashedSet
import io.flutter.plugin.common.MethodChannel
import lifecycle.LifecycleForwarder
import media.AudioSinkListener
import slotinspect.SlotLocation
import slotinspect.SlotOwnerHolder
import slotinspect.SlotPaths
import slottable.SlotGroups
import slottable.SlotValueHolder
import slottable.SlotVisitor
import slottable.SlotVisitorImpl

/**
 * Both fields are immutable and typed Any?, so whether the target and argument match the selector
 * is only checked when invoke runs.
 */
class ActionInvoker(
    @JvmField val selector: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Function0<Any?> {
    /**
     * Any selector outside 0 to 28, including a negative one, falls into the final else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (selector) {
            0 -> {
                val properties = target as CameraProperties
                // The argument is only cast and never read, but the cast still fails on null or on
                // any other type.
                argument as AeFpsRangeLegacyQuirk
                val key = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES
                // A null or empty array leaves the result null.
                val ranges = properties.get(key) as Array<Range<Int>>?

                // Picks the 30 fps range with the lowest lower bound; values of 1000 and more are scaled down by 1000.
                var result: Range<Int>? = null
                if (ranges != null && ranges.isNotEmpty()) {
                    for (range in ranges) {
                        var upper = range.upper
                        var lower = range.lower
                        // Each bound is scaled on its own with integer division, so [7500, 30000]
                        // becomes [7, 30] while [15, 30000] becomes [15, 30].
                        if (range.upper >= 1000) {
                            upper = range.upper / 1000
                        }
                        if (range.lower >= 1000) {
                            lower = range.lower / 1000
                        }
                        val normalized = Range(lower, upper)
                        // The strict less-than keeps the first of equal candidates; from [15, 30],
                        // [24, 30] and [7500, 30000] the result is [7, 30], and a range whose
                        // upper bound is 60 is never chosen.
                        if (normalized.upper == 30 && (result == null || normalized.lower < result.lower)) {
                            result = normalized
                        }
                    }
                }
                // Null when no range has an upper bound of exactly 30 after scaling.
                result
            }
            // Forwards the channel result to the handler and always yields Unit.
            1 -> {
                (target as MethodResultHandler).respond(argument as MethodChannel.Result)
                Unit
            }
            2 -> {
                val list = target as ArrayList<*>
                val listener = argument as AudioSinkListener
                val url = listener.url

                // Path part of the URL, up to any query or fragment.
                if (!list.isEmpty()) {
                    val pathStart = url.indexOf('/', listener.scheme.name.length + 3)
                    // A URL with no slash after the host gives the empty string, as an empty list
                    // does.
                    if (pathStart != -1) {
                        // The first ? or # after the path start ends the path, here the ? at 15,
                        // giving /a/b; with neither present the rest of the URL is returned.
                        val pathEnd = url.indexOfAny(charArrayOf('?', '#'), pathStart)
                        if (pathEnd == -1) url.substring(pathStart) else url.substring(pathStart, pathEnd)
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            }
            // Calls the camera's invoke with the event and yields Unit.
            3 -> {
                (target as ActiveCamera).invoke(argument as CameraEvent)
                Unit
            }
            4 -> {
                (target as CameraManager).unregisterAvailabilityCallback(argument as AvailabilityListener)
                Unit
            }
            // Unregisters the tracker as selectors 4 and 6 do, but the manager is taken from the
            // monitor held as target.
            5 -> {
                val monitor = target as CameraAvailabilityMonitor
                val tracker = argument as AvailabilityTracker

                monitor.cameraManager.unregisterAvailabilityCallback(tracker)

                Unit
            }
            6 -> {
                (target as CameraManager).unregisterAvailabilityCallback(argument as AvailabilityTracker)
                Unit
            }
            7 -> {
                val set: HashedSet = target as MutableHashedSet
                val visitor = argument as SlotVisitor
                val elements = set.elements
                val metadata = set.metadata

                // Visits every element stored in a full slot of the set's metadata words.
                val lastIndex = metadata.size - 2
                // With fewer than two metadata words lastIndex is negative and nothing is visited.
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        // A word whose masked test equals the constant is skipped whole, without
                        // reading its bytes.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Count is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex: there (0).inv() is -1 and -1 ushr 31 is 1, while for i <
                            // lastIndex the inverted difference is non-negative and shifts to 0.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // The low byte describes slot j; a value below 128, with its high
                                // bit clear, marks a full slot.
                                if ((word and 0xffL) < 128L) {
                                    // Slot j of word i maps to element index i * 8 + j, so byte 3
                                    // of word 2 is element 19.
                                    val element = elements[(i shl 3) + j]
                                    (visitor as SlotVisitorImpl).visit(element)
                                }
                                // Shifting right by 8 brings the next slot's byte into the low
                                // position.
                                word = word shr 8
                            }
                            // Only the word at lastIndex has a count other than 8, so this break
                            // ends the scan once that word is read.
                            if (count != 8) {
                                break
                            }
                        }
                        // Also ends the scan when the word at lastIndex was skipped by the test
                        // above.
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                Unit
            }
            // Selectors 8 to 12 and 14 onward pass both cast values to the named call and return
            // its result unchanged.
            8 -> InMobiBanner.a(target as InMobiBanner, argument as ByteArray)
            9 -> Sn.a(target as View, argument as Rn)
            10 -> Zo.a(target as View, argument as Yo)
            11 -> com.inmobi.media.c_2.a(target as com.inmobi.media.c_2, argument as A5_2)
            12 -> q_2.a(target as Context, argument as k_2)
            // Returns an empty list when the owner is not collecting data or no group holds the
            // argument.
            13 -> {
                val owner = (target as SlotOwnerHolder).owner
                val store = owner.slotStore

                // Finds the slot holding the argument and returns its path followed by the current trace.
                if (!owner.collectingData) {
                    emptyList<Any?>()
                } else {
                    var location: SlotLocation? = null
                    val reader = store.openReader()
                    // The reader is closed in finally even if reading a slot throws.
                    try {
                        var group = 0
                        search@ while (true) {
                            if (group >= store.groupCount) {
                                break
                            }
                            // A group's aux value is checked before its slots, and a match there
                            // records a null slot index.
                            if (reader.hasAux(group)) {
                                val aux = reader.auxAt(group)
                                // Matches by identity only: the value itself, or a SlotValueHolder
                                // whose value is the argument.
                                if (aux === argument || (aux as? SlotValueHolder)?.value === argument) {
                                    location = SlotLocation(group, null)
                                    break
                                }
                            }
                            val groups = reader.groups
                            val slotStart = SlotGroups.slotStart(group, groups)
                            val next = group + 1
                            // A group's slots run up to where the next group's slots start, read
                            // from field 4 of its five-int record, or to the end of the slot array
                            // for the last group; a start of 10 and a next start of 14 give 4
                            // slots.
                            val slotCount =
                                (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - slotStart
                            var slot = 0
                            while (slot < slotCount) {
                                val value = reader.slotAt(group, slot)
                                if (value === argument || (value as? SlotValueHolder)?.value === argument) {
                                    location = SlotLocation(group, slot)
                                    // The labeled break leaves both loops at the first match, so
                                    // an earlier group wins over a later one.
                                    break@search
                                }
                                slot++
                            }
                            group++
                        }
                    } finally {
                        reader.close()
                    }
                    location?.let { found ->
                        val path: List<Any?> = if (!owner.collectingData) {
                            emptyList()
                        } else {
                            val pathReader = store.openReader()
                            try {
                                SlotPaths.collect(pathReader, found.group, found.slot)
                            } finally {
                                pathReader.close()
                            }
                        }
                        // The path entries come first, then the trace entries.
                        path + owner.currentTrace()
                    } ?: emptyList<Any?>()
                }
            }
            14 -> (target as AdObject).b(argument as ImpressionLevelData)
            15 -> F2_2.a(target as Context, argument as InAppPurchase)
            16 -> G1_2.a(target as UnifiedNativeAd, argument as G1_2)
            17 -> J0_2.a(target as u_2, argument as com.appodeal.ads.I0_2)
            18 -> X2_2.a(target as X2_2, argument as v_2)
            19 -> com.appodeal.ads.adapters.vungle.mrec.a_2.a(
                target as UnifiedMrecCallback,
                argument as VungleBannerView,
            )
            20 -> m3_2.a(target as o3_2, argument as c3_2)
            21 -> z_2.a(target as com.appodeal.ads.privacy.i_2, argument as z_2)
            22 -> B_2.a(target as ContextProvider, argument as String)
            23 -> com.moloco.sdk.internal.B_2.a(target as View, argument as com.moloco.sdk.internal.B_2)
            24 -> w_2.b(
                target as MolocoInitializationListener,
                argument as MolocoInitStatus,
            )
            25 -> S_2.d.a(target as View, argument as S_2.d.a)
            26 -> S_2.f.a(target as Lifecycle, argument as LifecycleForwarder)
            27 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2.a(
                target as String,
                argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2,
            )
            28 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a_2.a(
                target as Function1<Any?, Any?>,
                argument as String,
            )
            else -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e_2.a(
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e_2,
                argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e_2.a_2,
            )
        }
}
