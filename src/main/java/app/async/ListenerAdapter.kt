package app.async

import com.inmobi.media.Ek
import com.inmobi.media.Ha_2
import com.inmobi.media.He
import com.inmobi.media.Kc
import com.inmobi.media.N2_2
import com.inmobi.media.Sh
import com.inmobi.media.Tf
import com.inmobi.media.W_2
import com.inmobi.media.Xa_2
import com.inmobi.media.Y5_2
import com.inmobi.media.Z_2
import com.inmobi.media.bf
import com.inmobi.media.c6_2
import com.inmobi.media.d6_2
import com.inmobi.media.e2_2
import com.inmobi.media.i6_2
import com.inmobi.media.qe
import com.inmobi.media.tf
import com.inmobi.media.u4
import com.inmobi.media.ub_2
import com.inmobi.media.va_2
import com.inmobi.media.vb_2
import com.inmobi.media.xi
import com.inmobi.media.z5_2
import com.inmobi.media.z7_2
import kotlinx.coroutines.Job
import org.json.JSONObject

// Single Function1 that runs one of many callbacks on a target object.
// The kind selects which callback is run.
class ListenerAdapter(
    // Target object the selected callback works on
    @JvmField val target: Any,
    // Type code indicating which callback to run
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Any kind outside 0..28 falls to the else branch, so an unexpected code fails there as a
     * ClassCastException unless the target happens to be an N.v_2. Each branch casts target and p1
     * without checks, so a mismatched pair throws ClassCastException rather than being skipped.
     */
    override fun invoke(p1: Any?): Any? {
        // When-expression selecting the callback based on kind
        when (kind) {
            // Kind 0: Clear the j field of the l1_2 target
            0 -> {
                // Cast target to l1_2
                val owner = target as D.l1_2
                // Reset the j field
                owner.j = null
            }
            // Kind 1: Returns the camera graph instance
            1 -> {
                // Cast target to K.b_2
                val graph = target as K.b_2
                // Return the camera graph instance
                return graph
            }
            // Kind 2: Creates a camera graph with a newly numbered graph id
            2 -> {
                // Cast target to T1_2
                val registry = target as D.T1_2
                // Cast p1 to the graph configuration
                val config = p1 as G.k_2
                // Access field a to get the graph creator
                val configManager = registry.a
                // Enter synchronized block on lock object for thread-safe graph creation
                val graph = synchronized(configManager.c) {
                    // Refuse to create a graph once the d flag is set
                    if (configManager.d) {
                        // Thrown while holding configManager.c, which is released on exit. The
                        // counter is not incremented on this path, so a refused request never uses
                        // up a graph id.
                        throw IllegalStateException("Check failed.".toString())
                    }
                    // Shared counter for graph ids
                    val counter = G.o.b
                    // Increment the camera graph id counter and build the unique name
                    val name = "CameraGraph-" + Ub.b_2.b.incrementAndGet(counter)
                    // Create the graph with the config and the new id
                    configManager.c(config, G.o(name))
                }
                // Return the created graph
                return graph
            }
            // Kind 3: Complete the target with a Unit result
            3 -> {
                // Cast target to Vb.t_2
                val deferred = target as Vb.t_2<*>
                // Complete with Unit value
                deferred.H(Unit)
            }
            // Kind 4: Complete the b job of the target with a Unit result
            4 -> {
                // Cast target to E0_2
                val task = target as H.E0_2
                // Access it as N1_2 to reach its b field
                val handler = task as H.N1_2
                // Complete the b field job with Unit value
                handler.b.H(Unit)
            }
            // Kind 5: Send an event carrying the active camera
            5 -> {
                // Cast target to K1_2
                val activeCameraObserver = target as H.K1_2
                // Cast p1 to the active camera
                val activeCamera = p1 as H.c_2
                // Access e field
                val bus = activeCameraObserver.e
                // Create event holding the active camera
                val event = H.L1_2(activeCamera)
                // Hand the event to the e field of the holder
                (bus.e as Xb.h_2).b(event)
            }
            // Kind 6: Append p1 to the queue in Z1_2's f field
            6 -> {
                // Cast target to Z1_2
                val holder = target as H.Z1_2
                // The cast checks only that f is an ArrayDeque. Element types are erased, so any
                // p1, including null, is accepted, and add appends it at the tail.
                @Suppress("UNCHECKED_CAST")
                val queue = holder.f as ArrayDeque<Any?>
                // Add p1 to the queue
                queue.add(p1)
            }
            // Kind 7: Append p1 to the queue in a_2's f field
            7 -> {
                // Cast target to a_2
                val holder = target as C.a_2
                // This matches kind 6 but on C.a_2. Both holders must keep an ArrayDeque in f, or
                // the cast throws.
                @Suppress("UNCHECKED_CAST")
                val queue = holder.f as ArrayDeque<Any?>
                // Add p1 to the queue
                queue.add(p1)
            }
            // Kind 8: Run the handler on a copy of the request with its first field cleared
            8 -> {
                // Cast target to e_2 handler
                val handler = target as M1.e_2
                // Cast p1 to the request
                val request = p1 as M1.o
                // Copy the remaining fields of the request
                val b = request.b
                // b through e are read from the incoming request. Building a new M1.o leaves that
                // request itself unmodified.
                val c = request.c
                // The fields keep their constructor positions. Reordering them here would shift
                // values into the wrong slots of the copy.
                val d = request.d
                // Only the first field differs from the original request, since it is passed as
                // null below.
                val e = request.e
                // Build the copy without the first field
                val params = M1.o(null, b, c, d, e)
                // Delegate to the handler and return the a field of its result
                return handler.a(params).a
            }
            // Kind 9: Pass p1 to the c method of the target
            9 -> {
                // Cast target to G_2
                val receiver = target as O0.G_2
                // Invoke c on it as y_2
                (receiver as O0.y_2).c(p1)
            }
            // Kind 10: Clean up and finalize Recomposer composition when job completes
            10 -> {
                // Cast target to B0_2
                val recomposer = target as O0.B0_2
                // Completion cause, null on normal completion
                val throwable = p1 as Throwable?
                // Create completion exception with message
                val completionException = Vb.K_2.a("Recomposer effect job completed", throwable)
                // Access b field (lock object)
                val lock = recomposer.b
                // Enter synchronized block for thread-safe recomposer cleanup
                synchronized(lock) {
                  // Access c field (parent job)
                  val parentJob: Job? = recomposer.c
                  // Check if parent job exists
                  if (parentJob != null) {
                    // Set state to ShuttingDown (t field)
                    recomposer.t.setValue(O0.v0_2.ShuttingDown)
                    // Cancel the job with the completion exception
                    parentJob.cancel(completionException)
                    // Clear q field
                    recomposer.q = null
                    // Register completion handler to finalize recomposer
                    parentJob.invokeOnCompletion(C5.K_2(4, recomposer, throwable))
                  } else {
                    // Store the exception for later
                    recomposer.d = completionException
                    // Set state to ShutDown (t field)
                    recomposer.t.setValue(O0.v0_2.ShutDown)
                  }
                }
            }
            // Kind 11: Pass p1 to the target's d method
            11 -> {
                // Cast target to K_2
                val dispatcher = target as x0.K_2
                // Check if p1 is an F_2
                if (p1 is Y0.F_2) {
                  // Call g method with 4
                  p1.g(4)
                }
                // Invoke the d method with p1
                dispatcher.d(p1)
            }
            // Kind 12: Delegates to Ek.a
            12 -> {
                // In kinds 12 to 28, p1 is cast to a non-null type, so a null p1 throws
                // NullPointerException before the static a method runs. The result of a is
                // returned as is.
                return Ek.a(target as Ek, p1 as N2_2)
            }
            // Kind 13: Delegates to Ha_2.a
            13 -> {
                return Ha_2.a(target as Ha_2, p1 as bf)
            }
            // Kind 14: Delegates to Kc.a
            14 -> {
                // Here the target is a plain IntArray rather than an owner object. The adapter
                // passes it through unchanged.
                return Kc.a(target as IntArray, p1 as N2_2)
            }
            // Kind 15: Delegates to Sh.a
            15 -> {
                // Only the outer type is checked. Set<*> carries no element check, so a set with
                // wrong elements passes the cast and can fail later inside Sh.a.
                return Sh.a(target as Set<*>, p1 as u4)
            }
            // Kind 16: Delegates to Xa_2.a
            16 -> {
                return Xa_2.a(target as Xa_2, p1 as N2_2)
            }
            // Kind 17: Delegates to Y5_2.a
            17 -> {
                return Y5_2.a(target as Y5_2, p1 as JSONObject)
            }
            // Kind 18: Delegates to Z_2.a
            18 -> {
                return Z_2.a(target as Z_2, p1 as W_2)
            }
            // Kind 19: Delegates to c6_2.a
            19 -> {
                return c6_2.a(target as c6_2, p1 as String)
            }
            // Kind 20: Delegates to d6_2.a
            20 -> {
                return d6_2.a(target as d6_2, p1 as JSONObject)
            }
            // Kind 21: Delegates to e2_2.a
            21 -> {
                return e2_2.a(target as e2_2, p1 as i6_2)
            }
            // Kind 22: Delegates to qe.a with an He target and a Short
            22 -> {
                // p1 must be a boxed Short. An Int holding the same number fails the cast, because
                // `as` does not convert numbers.
                return qe.a(target as He, p1 as Short)
            }
            // Kind 23: Delegates to tf.a
            23 -> {
                // The cast to Throwable is non-null, so a normal completion with a null cause
                // throws here. Kind 10 accepts null instead.
                return tf.a(target as tf, p1 as Throwable)
            }
            // Kind 24: Delegates to ub_2.a with a vb_2 target
            24 -> {
                return ub_2.a(target as vb_2, p1 as W_2)
            }
            // Kind 25: Delegates to va_2.a
            25 -> {
                return va_2.a(target as va_2, p1 as i6_2)
            }
            // Kind 26: Delegates to xi.a with a Boolean
            26 -> {
                // A null Boolean fails the cast. Only true or false reach xi.a.
                return xi.a(target as xi, p1 as Boolean)
            }
            // Kind 27: Delegates to z5_2.a
            27 -> {
                // p1 must be a non-null Throwable, as in kind 23. A null cause fails the cast.
                return z5_2.a(target as z5_2, p1 as Throwable)
            }
            // Kind 28: Delegates to z7_2.a with a Tf target
            28 -> {
                return z7_2.a(target as Tf, p1 as xi)
            }
            // Else: Check whether the a field of p1 equals the target
            else -> {
                // Cast target to v_2
                val expected = target as N.v_2
                // Cast p1 to N_2 item
                val item = p1 as T.N_2
                // Return whether the item's a field equals the target
                return item.a == expected
            }
        }
        // Unit for callbacks without a result (kinds 0, 3-7, 9-11)
        return Unit
    }
}
