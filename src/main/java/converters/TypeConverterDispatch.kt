/*
 * Converts one input into a value chosen by an integer kind, so one Function1 type can serve many
 * conversions. Kinds 0, 1, 2 and 4 rebuild records from positional lists, restoring nested entries
 * through the Savers and RecordCodecs restorers and treating false or null as an absent optional
 * entry. Most other kinds wrap a single cast and one call or comparison. A wrong input type fails
 * with ClassCastException, and a required entry that is null fails with NullPointerException.
 */
package converters

import actions.ActionValue
import android.content.ContentValues
import androidx.lifecycle.viewmodel.CreationExtrasKt
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.E3_2
import com.inmobi.media.F1_2
import com.inmobi.media.Fi
import com.inmobi.media.N2_2
import com.inmobi.media.ai
import com.inmobi.media.ch
import com.inmobi.media.fg
import com.inmobi.media.gf
import com.inmobi.media.l6_2
import com.inmobi.media.mh
import com.inmobi.media.nh
import com.inmobi.media.vk
import com.inmobi.media.xi
import com.inmobi.media.z7_2
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import com.tiktok.appevents.contents.TTAddToCartEvent
import com.tiktok.appevents.contents.TTAddToWishlistEvent
import com.tiktok.appevents.contents.TTCheckoutEvent
import com.tiktok.appevents.contents.TTPurchaseEvent
import com.tiktok.appevents.contents.TTViewContentEvent
import config.ConfigHolder
import config.ConfigSource
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject
import profile.ProfileMeta
import profile.ProfileRecord
import profile.ProfileValue
import records.AddressRecord
import records.DeviceRecord
import records.EventRecord
import records.HeaderRecord
import records.ItemRecord
import records.LocationRecord
import records.MetaRecord
import records.PayloadRecord
import records.SessionRecord
import records.StateRecord
import records.TimeRecord
import units.UnitValue
import values.LongCodec
import values.LongValue
import values.ValueWrapper

/**
 * The kind is fixed at construction and picks the branch in invoke; values outside 0 to 28 fall
 * through to the coroutine branch.
 */
class TypeConverterDispatch(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Building from a ConfigHolder ignores the holder and fixes kind 6.
     */
    constructor(holder: ConfigHolder) : this(6)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Rebuilds an OrderRecord from nine entries; the header, meta and device at indices 0,
            // 1 and 7 are unpacked to single fields, and the unit and event are required as well
            // because a null from them hits !!.
            0 -> {
                val list = value as List<Any?>
                val headerId = (list[0] as HeaderRecord?)!!.id
                val metaCode = (list[1] as MetaRecord?)!!.code
                val unitRaw = list[2]
                // Only null counts as absent here; a false entry is still handed to the unit
                // restorer.
                val unitPrice = (if (unitRaw != null) Savers.unitSaver.restore.invoke(unitRaw) as UnitValue else null)!!.price
                val timeRaw = list[3]
                // Optional entries use false or null as the absent marker, so either becomes a
                // null field without a restore call.
                val time = if (timeRaw == false || timeRaw == null) null
                    else Savers.timeSaver.restore.invoke(timeRaw) as TimeRecord
                val detailsRaw = list[4]
                val details = if (detailsRaw == false || detailsRaw == null) null
                    else RecordCodecs.detailsCodec.restore.invoke(detailsRaw) as DetailsAction
                val itemRaw = list[5]
                val item = if (itemRaw == false || itemRaw == null) null
                    else Savers.itemSaver.restore.invoke(itemRaw) as ItemRecord
                val eventRaw = list[6]
                val eventAction = (if (eventRaw == false || eventRaw == null) null
                    else RecordCodecs.eventCodec.restore.invoke(eventRaw) as EventRecord)!!.action
                val deviceName = (list[7] as DeviceRecord?)!!.name
                val stateRaw = list[8]
                val state = if (stateRaw == false || stateRaw == null) null
                    else RecordCodecs.stateCodec.restore.invoke(stateRaw) as StateRecord
                OrderRecord(headerId, metaCode, unitPrice, time, details, item, eventAction, deviceName, state)
            }
            1 -> {
                val list = value as List<Any?>
                // Longs are stored as Int codes: null is rejected by !!, false stands for
                // LongValue.DEFAULT_VALUE, and any other entry is decoded by LongCodec and then
                // unwrapped to its value.
                val leadingRaw = list[0]
                val leadingValue = (if (leadingRaw == null) null
                    else if (leadingRaw == false) LongValue(LongValue.DEFAULT_VALUE)
                    else LongValue(LongCodec.decode(leadingRaw as Int)))!!.value
                // One unit restorer serves both index 1 and index 7.
                val restoreUnit = Savers.unitSaver.restore
                val leadingUnitRaw = list[1]
                val leadingUnit = (if (leadingUnitRaw != null) restoreUnit.invoke(leadingUnitRaw) as UnitValue else null)!!.price
                val profileRaw = list[2]
                val profileRecord = if (profileRaw == false || profileRaw == null) null
                    else Savers.profileSaver.restore.invoke(profileRaw) as ProfileRecord
                // Index 5 is never read and ProductRecord gets null in that position; the meta and
                // value entries are taken as stored, without a restorer.
                val profileMeta = list[3] as ProfileMeta?
                val profileValue = list[4] as ProfileValue?
                val label = list[6] as String?
                val trailingUnitRaw = list[7]
                val trailingUnit = (if (trailingUnitRaw != null) restoreUnit.invoke(trailingUnitRaw) as UnitValue else null)!!.price
                val addressRaw = list[8]
                val address = if (addressRaw == false || addressRaw == null) null
                    else Savers.addressSaver.restore.invoke(addressRaw) as AddressRecord
                val payloadRaw = list[9]
                val payload = if (payloadRaw == false || payloadRaw == null) null
                    else Savers.payloadSaver.restore.invoke(payloadRaw) as PayloadRecord
                val actionRaw = list[10]
                val action = if (actionRaw == false || actionRaw == null) null
                    else Savers.actionSaver.restore.invoke(actionRaw) as ActionValue
                // Decoded the same way as the entry at index 0.
                val trailingRaw = list[11]
                val trailingValue = (if (trailingRaw == null) null
                    else if (trailingRaw == false) LongValue(LongValue.DEFAULT_VALUE)
                    else LongValue(LongCodec.decode(trailingRaw as Int)))!!.value
                val locationRaw = list[12]
                val location = if (locationRaw == false || locationRaw == null) null
                    else Savers.locationSaver.restore.invoke(locationRaw) as LocationRecord
                val wrapperRaw = list[13]
                val wrapper = if (wrapperRaw == false || wrapperRaw == null) null
                    else Savers.wrapperSaver.restore.invoke(wrapperRaw) as ValueWrapper
                // The last argument marks which parameters keep their default values
                ProductRecord(
                    leadingValue, leadingUnit, profileRecord, profileMeta, profileValue, null, label,
                    trailingUnit, address, payload, action, trailingValue, location, wrapper, 49184
                )
            }
            2 -> {
                val list = value as List<Any?>
                // The flag must be non-null, and the second entry must be a non-null
                // DetailsPayload, though it is dropped after that check.
                val completed = (list[0] as Boolean?)!!
                (list[1] as DetailsPayload?)!!
                DetailsAction(completed)
            }
            // Kind 3 takes a bare Int, not a list.
            3 -> EventRecord(value as Int)
            4 -> {
                val list = value as List<Any?>
                // Both entries must be non-null; the session is unpacked to its value.
                val sessionValue = (list[0] as SessionRecord?)!!.value
                val enabled = (list[1] as Boolean?)!!
                StateRecord(sessionValue, enabled)
            }
            5 -> {
                val values = value as ContentValues
                // Yields true only when the mimetype column equals the name item type; a missing
                // column gives null from getAsString, so the result is false.
                values.getAsString("mimetype") == "vnd.android.cursor.item/name"
            }
            6 -> {
                // The cast runs first, so an input that is not a ConfigSource fails with
                // ClassCastException before the NullPointerException is thrown.
                value as ConfigSource
                throw NullPointerException()
            }
            // Kinds 7 to 28 cast the input to the one type each call accepts and return that
            // call's result unchanged.
            7 -> CreationExtrasKt.a(value as MutableCreationExtras)
            // Each TikTok branch starts an event builder from the string input.
            8 -> TTCheckoutEvent.newBuilder(value as String)
            9 -> TTAddToCartEvent.newBuilder(value as String)
            10 -> TTPurchaseEvent.newBuilder(value as String)
            11 -> TTViewContentEvent.newBuilder(value as String)
            12 -> TTAddToWishlistEvent.newBuilder(value as String)
            13 -> E3_2.a(value as N2_2)
            14 -> F1_2.a(value as AppSetIdInfo)
            15 -> ai.a(value as N2_2)
            16 -> ch.a(value as String)
            17 -> ch.b(value as String)
            18 -> fg.a(value as WeakReference<*>)
            19 -> gf.a(value as Map.Entry<*, *>)
            20 -> l6_2.a(value as Int)
            21 -> mh.a(value as nh)
            22 -> vk.a(value as N2_2)
            23 -> xi.a(value as Fi)
            24 -> xi.b(value as Fi)
            25 -> xi.c(value as Fi)
            // Kinds 23 to 26 all go to xi; 26 uses the JSONObject overload rather than the Fi one.
            26 -> xi.a(value as JSONObject)
            27 -> z7_2.a(value as xi)
            28 -> TimeoutConfigurations.a(value as JSONObject)
            else -> {
                // Returns the element only if it is a CoroutineDispatcher, otherwise null; an
                // input that is not a context element throws ClassCastException.
                val element = value as CoroutineContext.Element
                element as? CoroutineDispatcher
            }
        }
    }
}
