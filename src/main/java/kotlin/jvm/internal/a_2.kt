/*
 * A single Function1 stands in for many lambdas: target is the captured object, and arity picks
 * the branch that casts target and p1 to the types that branch expects. A target or argument of
 * another type throws ClassCastException. Branches run for their side effect and return Unit, or
 * they return a string or the result of the call they forward to.
 */
package kotlin.jvm.internal

import Ib.d_2

import Vb.A0_2
import Vb.J0_2
import Vb.K_2
import Vb.L0_2
import Vb.X_2
import Vb.q0_2
import Vb.w_2

import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract

import androidx.concurrent.futures.k_2

import com.moloco.sdk.internal.http.b_2

import java.util.concurrent.CancellationException

import kotlin.Unit
import kotlin.collections.m
import kotlin.reflect.KTypeProjection

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement

import lambdas.ToStringMapper

import nc.t0_2

import org.zaldetra.sdk.adapter.AdAuctionParamSource
import org.zaldetra.sdk.auction.ext.ExtKt
import org.zaldetra.sdk.auction.models.AdUnit
import org.zaldetra.sdk.auction.models.AuctionResponse
import org.zaldetra.sdk.databinders.adapters.AdaptersBinder
import org.zaldetra.sdk.utils.di.DI
import org.zaldetra.sdk.utils.di.SimpleDiScope
import org.zaldetra.sdk.utils.json.JsonObjectBuilder
import org.zaldetra.vungle.impl.VungleInterstitialImpl

import pc.t_2

import rb.e_2

import strings.StringConcat

import xb.D_2
import xb.E_2
import xb.Q_2
import xb.g_2

class a_2(val target: Any?, val arity: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> (target as TypeReference).let { (p1 as KTypeProjection).toString() }
            1 -> {
                val serializer = target as jc.a_2
                (p1 as lc.a_2).b = serializer.c
                Unit
            }
            2 -> {
                // Maps an element index to its name and serial name, so index 0 named "id" with
                // serial name "kotlin.Int" gives "id: kotlin.Int".
                val descriptor = target as SerialDescriptor
                descriptor.getElementName(p1 as Int) + ": " + descriptor.getElementDescriptor(p1 as Int).serialName
            }
            3 -> {
                // Registers the three element descriptors under the names first, second and third,
                // in that order.
                val triple = target as t0_2
                p1 as lc.a_2
                lc.a_2.a(p1, "first", triple.a.descriptor)
                lc.a_2.a(p1, "second", triple.b.descriptor)
                lc.a_2.a(p1, "third", triple.c.descriptor)
                Unit
            }
            4 -> ExtKt.a(target as AuctionResponse, p1 as AdUnit)
            5 -> AdaptersBinder.a(target as AdaptersBinder, p1 as JsonObjectBuilder)
            6 -> DI.Q(target as Context, p1 as SimpleDiScope)
            7 -> VungleInterstitialImpl.a(target as AdAuctionParamSource, p1 as AdAuctionParamSource)
            8 -> {
                val builder = target as t_2
                // last() throws NoSuchElementException when builder.a is empty.
                builder.O(builder.a.last(), p1 as JsonElement)
                Unit
            }
            9 -> {
                // Writes the element into the shared ref, so the code holding that ref reads it
                // once this returns.
                val holder = target as Ref.ObjectRef<JsonElement>
                holder.element = p1 as JsonElement
                Unit
            }
            // Ignores p1 and returns the captured serializer.
            10 -> target as KSerializer<*>
            11 -> {
                // Steps run in this order: read result, take the deferred under key (!! throws if
                // it is missing), transform it, call g, then store the transformed value in result
                // under the same key.
                val scopeContext = target as D_2
                p1 as e_2
                val result = p1.i.a(E_2.a, org.zaldetra.sdk.utils.json.a_2(6)) as d_2
                val deferred = p1.k.b[scopeContext.key]!!
                val transformed = scopeContext.f(deferred)
                scopeContext.g(transformed, p1)
                result.e(scopeContext.key, transformed)
                Unit
            }
            12 -> {
                (target as vb.d_2).close()
                Unit
            }
            13 -> {
                // Deletes raw contact rows whose contact_id is in the list. With mask 30, m joins
                // the mapped ids with commas and no brackets, so the selection reads "contact_id
                // IN (" followed by the ids and ")", and the ids are also passed as selection
                // arguments.
                val resolver = target as ContentResolver
                p1 as List<String>
                resolver.delete(
                    ContactsContract.RawContacts.CONTENT_URI,
                    StringConcat.concat("contact_id IN (", m(p1, ",", null, null, 0, ToStringMapper(29), 30), ")"),
                    p1.toTypedArray()
                )
                Unit
            }
            14 -> {
                (target as b_2).invoke(p1 as g_2)
                Unit
            }
            15 -> {
                (target as q0_2).V()
                Unit
            }
            16 -> {
                val completableJob = target as L0_2
                // A non-null throwable fails the job through K_2.g, while a null one means normal
                // completion and calls V. A log line is written first in both cases.
                p1 as Throwable?
                val logger = Q_2.a
                if (p1 != null) {
                    logger.h("Cancelling request because engine Job failed with error: $p1")
                    K_2.g("Engine failed", p1, completableJob)
                } else {
                    logger.h("Cancelling request because engine Job completed")
                    completableJob.V()
                }
                Unit
            }
            17 -> {
                target as X_2
                target.dispose()
                Unit
            }
            18 -> {
                val holder = target as Ab.d_2
                // A non-null throwable is wrapped by w_2 and passed to H, and a null one calls V.
                p1 as Throwable?
                val completableJob = holder.e as L0_2
                if (p1 != null) {
                    completableJob.H(w_2(p1, false))
                } else {
                    completableJob.V()
                }
                Unit
            }
            19 -> {
                val job: A0_2 = target as J0_2
                // Cancels the job with no cause.
                job.cancel(null)
                Unit
            }
            else -> {
                // Handles every arity not matched above: a CancellationException calls c, any
                // other throwable goes to d, and null calls b(null).
                p1 as Throwable?
                val completer = target as k_2
                if (p1 != null) {
                    if (p1 is CancellationException) {
                        completer.c()
                    } else {
                        completer.d(p1)
                    }
                } else {
                    completer.b(null)
                }
                Unit
            }
        }
    }
}
