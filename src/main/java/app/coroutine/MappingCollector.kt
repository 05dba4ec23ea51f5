/*
 * Converts each upstream value in a way chosen by the mode fixed at construction, then forwards
 * the result downstream. Mode 0 unwraps store results, and modes 1 and 2 turn packed sizes into
 * SizeSpec values or drop them. Mode 3 adds a cancellation check, mode 4 drops nulls, and any
 * other mode maps pipe entries to camera identifiers. Each emit forwards at most one value.
 */
package app.coroutine

import android.util.Log
import geometry.PackedFloats
import sizing.Dimension
import sizing.PixelSize
import sizing.SizeDefaults
import sizing.SizeSpec
import pipes.PipeEntry
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import camera.CameraIdentifier
import constraints.PackedBits

class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A value that is not a StoreResult fails the cast. Only a SuccessResult reaches
                // downstream, and every other state throws.
                val storeResult = value as StoreResult
                when (storeResult) {
                    is SuccessResult -> {
                        downstream.emit(storeResult.value)
                    }
                    is FailureResult -> {
                        throw storeResult.exception
                    }
                    is UnknownResult, is NoValue -> {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            1 -> {
                val packed = (value as PackedFloats).bits
                // both packed halves hold NaN: the size stays unspecified
                val spec = if (packed == 0x7FC00000_7FC00000L) {
                    SizeSpec.Unspecified
                } else if (PackedFloats.width(packed) >= 0.5f && PackedFloats.height(packed) >= 0.5f) {
                    val w = PackedFloats.width(packed)
                    val wDim: Dimension = if (w.isInfinite() || w.isNaN()) SizeDefaults.unspecified else PixelSize(w.roundToInt())
                    val h = PackedFloats.height(packed)
                    val hDim: Dimension = if (h.isInfinite() || h.isNaN()) SizeDefaults.unspecified else PixelSize(h.roundToInt())
                    SizeSpec(wDim, hDim)
                } else {
                    null
                }
                if (spec != null) {
                    downstream.emit(spec)
                }
            }
            2 -> {
                val packed = (value as PackedBits).bits
                // The low two bits select the layout: t values 0, 1, 2 and 3 give k values 0, 2, 3
                // and 5. The width field starts at bit 33 and is k+13 bits wide; the height field
                // starts at bit k+46 and is 18-k bits wide. For k=0, these are 13 and 18 bits.
                val t = (packed and 3L).toInt()
                val k = (t and 2 shr 1) * 3 + (t and 1 shl 1)
                // no size is emitted when either packed maximum field holds 1
                val maxW = ((packed shr 33).toInt() and (1 shl k + 13) - 1) - 1 == 0
                val maxH = ((packed shr k + 46).toInt() and (1 shl 18 - k) - 1) - 1 == 0
                if (!maxW && !maxH) {
                    // An axis with no value falls back to the unspecified dimension, and the
                    // SizeSpec is still emitted.
                    val wSpec: Dimension = if (PackedBits.hasWidth(packed)) PixelSize(PackedBits.width(packed)) else SizeDefaults.unspecified
                    val hSpec: Dimension = if (PackedBits.hasHeight(packed)) PixelSize(PackedBits.height(packed)) else SizeDefaults.unspecified
                    downstream.emit(SizeSpec(wSpec, hSpec))
                }
            }
            3 -> {
                // Checked before each value is forwarded, so it runs once per element.
                coroutineContext.ensureActive()
                downstream.emit(value)
            }
            4 -> {
                if (value != null) {
                    downstream.emit(value)
                }
            }
            else -> {
                // An identifier that cannot be created is logged and skipped. The emitted list can
                // therefore be shorter than the input, and it is emitted even when empty.
                val collection = value as List<PipeEntry>
                val destination = ArrayList<CameraIdentifier>()
                for (item in collection) {
                    val id = item.pipeId
                    var cameraId: CameraIdentifier? = null
                    try {
                        cameraId = CameraIdentifier.create(id, null, null)
                    } catch (e: Exception) {
                        Log.w("PipePresenceSrc", "Failed to create CameraIdentifier for pipeId: $id", e)
                    }
                    if (cameraId != null) {
                        destination.add(cameraId)
                    }
                }
                downstream.emit(destination)
            }
        }
    }
}
