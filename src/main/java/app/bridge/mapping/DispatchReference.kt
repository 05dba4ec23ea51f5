/*
 * Supplies one function object that stands for several single-argument operations, chosen by an
 * integer kind: parsing maps into contact labels or property values, compacting a queue of camera
 * open and close requests, delivering events to a processor, reporting a failure to a graph host,
 * invalidating a focus target, and creating a barcode scanner client. The kind picks both the
 * reflective description handed to the function-reference base and the branch that invoke runs, so
 * the two must agree for a given kind.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.bridge.mapping

import A5.ContactValueLabel
import A5.LabelFactory
import app.async.ListenerAdapter
import G.DeviceId
import H.CloseRequest
import H.OpenRequest
import H.PriorityRequest
import H.QueuedRequest
import H.RequestCloseAll
import K.AsyncEvent
import K.AsyncEventBlock
import K.Event
import K.EventProcessor
import K.ValueEvent
import Vb.GraphHost
import Vb.Launchers
import Vb.StartMode
import android.util.Log
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import f1.FocusEventDispatcher
import f1.FocusTargetNode
import app.scanner.BarcodeScannerFactories
import app.scanner.ScannerDefaults
import io.ktor.utils.io.L_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import z1.InvalidatableNode
import z1.NodeInvalidation

/**
 * Bundles the arguments for the function-reference base; arity defaults to one, matching the
 * single parameter of invoke, and flags default to zero.
 */
private class ReferenceTarget(
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val arity: Int = 1,
    val flags: Int = 0,
)

/**
 * Kinds 0, 17 to 19 and anything above 21 fall to the last branch and get the contact-property
 * description, so kinds whose invoke branch casts receiver must be built with the seven-argument
 * constructor instead.
 */
private fun referenceTarget(kind: Int): ReferenceTarget =
    when (kind) {
        1, 2, 4, 8, 11, 13, 15 -> ReferenceTarget(
            receiver = ContactValueLabel,
            owner = LabelFactory::class.java,
            name = "fromJson",
            signature = "fromJson(Ljava/util/Map;)Lco/quis/flutter_contacts/crud/models/labels/Label;",
        )
        3, 5, 6, 7, 9, 10, 12, 14, 16 -> ReferenceTarget(
            receiver = ContactDataValue,
            owner = ContactDataValueFactory::class.java,
            name = "fromJson",
            signature = "fromJson(Ljava/util/Map;)Lco/quis/flutter_contacts/crud/models/properties/PropertyMetadata;",
        )
        20 -> ReferenceTarget(
            receiver = FocusEventDispatcher,
            owner = FocusEventDispatcher::class.java,
            name = "onDispatchEventsCompleted",
            signature = "onDispatchEventsCompleted(Landroidx/compose/ui/focus/FocusTargetNode;)V",
        )
        21 -> ReferenceTarget(
            receiver = ScannerDefaults.scannerFactory,
            owner = BarcodeScannerFactories::class.java,
            name = "defaultBarcodeScannerFactory",
            signature = "defaultBarcodeScannerFactory(Lcom/google/mlkit/vision/barcode/BarcodeScannerOptions;)Lcom/google/mlkit/vision/barcode/BarcodeScanner;",
        )
        else -> ReferenceTarget(
            receiver = ContactDataValue,
            owner = ContactDataValueFactory::class.java,
            name = "fromJson",
            signature = "fromJson(Ljava/util/Map;)Lco/quis/flutter_contacts/crud/models/properties/PropertyMetadata;",
        )
    }

class DispatchReference private constructor(
    val kind: Int,
    target: ReferenceTarget,
) : FunctionReferenceImpl(
    target.arity,
    target.receiver,
    target.owner,
    target.name,
    target.signature,
    target.flags,
),
    (Any?) -> Any?,
    SuspendFunction {

    /**
     * Derives the description from kind alone, which suits kinds whose invoke branch never reads
     * receiver.
     */
    constructor(kind: Int) : this(kind, referenceTarget(kind))

    /**
     * Lets the caller supply the receiver directly, as kinds 18, 19 and those above 21 need for
     * their casts.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : this(kind, ReferenceTarget(receiver, owner, name, signature, arity, flags))

    @Suppress("UNCHECKED_CAST", "Deprecation")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0, 3, 5, 6, 7, 9, 10, 12, 14, 16 -> ContactDataValueFactory.fromJson(p1 as Map<*, *>)
        1, 2, 4, 8, 11, 13, 15 -> LabelFactory.fromJson(p1 as Map<*, *>)
        17 -> {
            // The list is changed in place and the branch returns Unit, so callers see the effect
            // only through the list they passed in.
            val requests = p1 as MutableList<QueuedRequest>
            // Move priority requests to the front, keeping their order.
            val priority = ArrayList<QueuedRequest>()
            for (request in requests) {
                if (request is PriorityRequest) {
                    priority.add(request)
                }
            }
            // Priority requests are removed and reinserted at index 0 in reverse, which restores
            // their relative order; for example [Open A, P1, Close B, P2] becomes [P1, P2, Open A,
            // Close B].
            requests.removeAll(priority)
            for (request in priority.reversed()) {
                requests.add(0, request)
            }
            // Requests queued before the last close-all are dropped; their
            // completions now wait for the close-all.
            val closeAllIndex = requests.indexOfLast { it is RequestCloseAll }
            // An index of zero means the close-all is already first, so nothing is dropped; -1
            // means there is no close-all at all.
            if (closeAllIndex > 0) {
                val closeAll = requests[closeAllIndex] as RequestCloseAll
                // Each step removes the head, so after closeAllIndex steps the close-all sits at
                // index 0; dropped closes have their completion chained to it and dropped opens
                // finish their camera with null.
                repeat(closeAllIndex) {
                    val request = requests.removeAt(0)
                    val completion = when (request) {
                        is CloseRequest -> request.completion
                        is RequestCloseAll -> request.completion
                        else -> null
                    }
                    if (completion != null) {
                        closeAll.completion.invokeOnCompletion(ListenerAdapter(completion, 3))
                    }
                    if (request is OpenRequest) {
                        request.camera.finish(null)
                    }
                }
            }
            // Find requests that a later request supersedes.
            val pruned = LinkedHashSet<Int>()
            // Marks a request when a later one makes it redundant; only the first later match
            // counts.
            for ((index, request) in requests.withIndex()) {
                val next = index + 1
                var supersedingIndex: Int? = null
                if (request is OpenRequest) {
                    val cameraId = request.camera.id
                    // An open covers its own camera plus its shared ids; a later close of any
                    // covered id supersedes it.
                    val ids = (request.sharedIds + DeviceId(cameraId)).toSet()
                    for (later in next until requests.size) {
                        val supersedes = when (val other = requests[later]) {
                            is CloseRequest -> ids.contains(DeviceId(other.cameraId))
                            is OpenRequest -> {
                                val otherCameraId = other.camera.id
                                val otherIds = (other.sharedIds + DeviceId(otherCameraId)).toSet()
                                // A later open supersedes this one if it targets the same camera
                                // or a different set of devices; for example opening A with shared
                                // B is superseded by a later open of C alone.
                                cameraId == otherCameraId || ids != otherIds
                            }
                            else -> false
                        }
                        if (supersedes) {
                            supersedingIndex = later
                            break
                        }
                    }
                } else if (request is CloseRequest) {
                    for (later in next until requests.size) {
                        val other = requests[later]
                        if (other is CloseRequest && other.cameraId == request.cameraId) {
                            supersedingIndex = later
                            break
                        }
                    }
                }
                if (supersedingIndex != null) {
                    val other = requests[supersedingIndex]
                    Log.d("CXCP", "$request is pruned by $other")
                    pruned.add(index)
                    // When one close supersedes another, the earlier close is attached as a
                    // listener on the later close's completion so it is still notified.
                    if (request is CloseRequest && other is CloseRequest) {
                        other.completion.invokeOnCompletion(ListenerAdapter(request, 4))
                    }
                }
            }
            val removed = ArrayList<QueuedRequest>()
            for (position in pruned.sorted()) {
                // Subtracting the count already removed corrects for the shift after each removal;
                // with pruned positions 1 and 3, the removals happen at 1 and then 2.
                removed.add(requests.removeAt(position - removed.size))
            }
            // Only pruned opens are finished; a pruned close was already chained to its
            // superseding close above.
            for (request in removed) {
                if (request is OpenRequest) {
                    request.camera.finish(null)
                }
            }
            Unit
        }
        18 -> {
            // Requires receiver to be an EventProcessor. Value events are handled synchronously in
            // list order, while each async event is launched as its own task on the processor's
            // scope instead of being awaited here.
            val processor = receiver as EventProcessor
            for (event in p1 as List<Event>) {
                if (event is ValueEvent) {
                    processor.accept(event.value)
                } else if (event is AsyncEvent) {
                    Launchers.launchTask(processor.scope, null, StartMode.UNDISPATCHED, AsyncEventBlock(event, null), 1)
                }
            }
            Unit
        }
        19 -> {
            (receiver as GraphHost).handleFailure(p1 as Throwable?)
            Unit
        }
        20 -> {
            // Focus targets whose node is not an InvalidatableNode are skipped without error.
            val target = (p1 as FocusTargetNode).node as? InvalidatableNode
            if (target != null) {
                NodeInvalidation.invalidate(target)
            }
            Unit
        }
        21 -> {
            val options = p1 as BarcodeScannerOptions?
            val client: BarcodeScanner = if (options == null) {
                BarcodeScanning.getClient()
            } else {
                BarcodeScanning.getClient(options)
            }
            client
        }
        else -> (receiver as L_2).d(p1 as Continuation<*>)
    }
}
