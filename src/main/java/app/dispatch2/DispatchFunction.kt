/*
 * DispatchFunction is a one-argument function whose behaviour is chosen by the integer kind fixed
 * at construction, paired with a target object that the chosen branch casts and acts on. Each call
 * to invoke selects a branch by kind, casts target and the argument to the types that branch
 * expects, then either forwards both to a static helper or runs a short inline body. Branches that
 * only cause side effects return Unit, and the rest return the helper's or inline body's value. No
 * state is kept between calls beyond the two constructor values.
 */
package app.dispatch2

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxNetworkResponseInfo
import com.appodeal.ads.G1_2
import com.appodeal.ads.adapters.bidonmediation.usecases.GetAdAuctionParamsUseCase
import com.appodeal.ads.ext.JsonArrayBuilder
import com.appodeal.ads.ext.JsonObjectBuilder
import com.appodeal.ads.k2_2
import com.appodeal.ads.modules.common.internal.service.ServiceInfo
import com.appodeal.ads.o2_2
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import kotlinx.serialization.descriptors.SerialDescriptor
import org.zaldetra.sdk.adapter.AdAuctionParamSource
import org.zaldetra.sdk.ads.Ad
import org.zaldetra.sdk.ads.AdType
import org.zaldetra.sdk.ads.AdUnitInfo
import org.json.JSONObject

/**
 * A single [Function1] implementation that dispatches on [kind] to one of several callbacks,
 * each bound to [target].
 */
class DispatchFunction(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The token argument is not stored, and the completer becomes the target with kind 23, so
     * invoking such an instance runs the completion branch.
     */
    constructor(
        completer: app.completion.Completer,
        token: app.completion.CompletionToken,
    ) : this(completer, 23)

    /**
     * A target or argument whose type does not match the branch for kind fails its cast with a
     * ClassCastException before any work is done, so kind and target must always be chosen
     * together.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> run {
            val codec = this.target as ValueCodec
            val value = p1
            // The codec's lock is held for the whole read, bucket creation and enqueue, so
            // concurrent invocations cannot both see a null bucket and register two different
            // buckets for the same key.
            synchronized(codec.lock) {
                val current = codec.current
                // A null current entry or a null key makes checkNotNull throw
                // IllegalStateException inside the lock, and nothing is enqueued.
                checkNotNull(current)
                val key = current.key
                checkNotNull(key)
                val index = current.index
                var bucket = current.bucket
                // The bucket is created lazily on first use and stored both on the current entry
                // and in its buckets map under key, so later calls reuse the same bucket instead
                // of creating another.
                if (bucket == null) {
                    bucket = app.collection.Bucket()
                    current.bucket = bucket
                    current.buckets.put(key, bucket)
                }
                // The value is passed through uncast, so any type, including null, is accepted
                // here.
                current.enqueue(value, index, key, bucket)
            }
            Unit
        }

        // Branches 1 through 22 do nothing of their own beyond the two casts; the result of each
        // is whatever the named static helper returns for (target, argument).
        1 -> G1_2.a(
            this.target as G1_2,
            p1 as UnifiedAdCallbackClickTrackListener,
        )

        2 -> com.appodeal.ads.adapters.applovin_max.ext.b_2.a(
            this.target as MaxNetworkResponseInfo,
            p1 as JsonObjectBuilder,
        )

        3 -> com.appodeal.ads.adapters.applovin_max.ext.b_2.a(
            this.target as MaxAd,
            p1 as JsonObjectBuilder,
        )

        4 -> com.appodeal.ads.adapters.bidon.ext.b_2.a(
            this.target as AdUnitInfo,
            p1 as JsonObjectBuilder,
        )

        5 -> com.appodeal.ads.adapters.bidon.ext.b_2.a(
            this.target as Ad,
            p1 as JsonObjectBuilder,
        )

        6 -> GetAdAuctionParamsUseCase.a(
            this.target as AdType,
            p1 as AdAuctionParamSource,
        )

        7 -> k2_2.a(
            this.target as ServiceInfo,
            p1 as JsonObjectBuilder,
        )

        8 -> k2_2.a(
            this.target as com.appodeal.ads.networking.binders.a_2,
            p1 as JsonObjectBuilder,
        )

        9 -> o2_2.a(
            this.target as o2_2,
            p1 as JsonArrayBuilder,
        )

        10 -> com.appodeal.consent.networking.w_2.a(
            this.target as JSONObject,
            p1 as String,
        )

        11 -> com.moloco.sdk.internal.publisher.m_2.a(
            this.target as com.moloco.sdk.internal.publisher.m_2,
            p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c_2,
        )

        12 -> com.moloco.sdk.internal.publisher.nativead.ui.c_2.a(
            this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h_2,
            p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c_2,
        )

        13 -> com.moloco.sdk.internal.services.bidtoken.c_2.a(
            this.target as com.moloco.sdk.internal.services.bidtoken.c_2,
            p1 as app.token.TokenRequest,
        )

        14 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.B_2.a(
            this.target as app.surface.MediaSurface,
            p1 as app.drawing.RenderRequest,
        )

        15 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.b_2.a(
            this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.b_2,
            p1 as app.media.MediaSource,
        )

        16 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d_2.a(
            this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d_2,
            p1 as app.media.MediaSource,
        )

        17 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e_2.a(
            this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e_2,
            p1 as List<*>,
        )

        18 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2.a.a(
            this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2,
            p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2,
        )

        19 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a_2.a(
            this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2,
            p1 as app.render.RenderScope,
        )

        20 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h_2.a(
            this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.k_2,
            p1 as Boolean,
        )

        21 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.y_2.a(
            this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.y_2,
            p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2,
        )

        22 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z_2.a(
            this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z_2,
            p1 as String,
        )

        // The completer is always completed with null whatever argument is passed, including a
        // null one.
        23 -> run {
            val completer = this.target as app.completion.Completer
            val cause = p1 as Throwable?
            completer.complete(null)
            Unit
        }

        // The argument is wrapped in a successful Result, so this path never delivers a failure to
        // the callback.
        24 -> run {
            (this.target as app.device.SessionCallback)
                .invoke(
                    Result.success(p1 as app.device.SessionState),
                )
            Unit
        }

        // Enabling the view and activating the controller happen before the handle is built, so
        // both are already on when the caller receives it.
        25 -> run {
            val holder = this.target as app.effect.EffectHolder
            val value = p1 as LifecycleStartStopEffectScope
            holder.view.isEnabled = true
            holder.controller.setActive(true)
            // Unlike the side-effect branches, this one returns the new DispatchHandle built from
            // the scope and holder rather than Unit.
            app.effect.DispatchHandle(value, holder)
        }

        26 -> run {
            val host = this.target as app.host.ControllerHost
            val index = p1 as Int
            val controller = host.controller
            // The refresh is skipped silently when there is no controller or when isValid rejects
            // the index.
            if (controller != null && controller.isValid(index)) {
                controller.refresh()
            }
            Unit
        }

        // The argument is cast to Void?, which only null can satisfy, and the branch returns the
        // holder's current result.
        27 -> run {
            val holder = this.target as app.ui.ResultHolder
            val value = p1 as Void?
            holder.result
        }

        // The branch fills the builder with a two-element layout: a "type" element followed by a
        // "value" element.
        28 -> run {
            val codec = this.target as app.polymorphic.PolymorphicCodec
            val builder = p1 as app.descriptors.DescriptorBuilder
            app.builtins.StringSupport.serializerFor(String.Companion)
            // The "type" element uses the text serializer's descriptor, so the type tag is carried
            // as a string.
            app.descriptors.DescriptorBuilder.addElement(builder, "type", app.primitives.TextSerializer.descriptor)
            // The "value" descriptor is named from the base class's simple name, so a base class
            // called Shape yields "kotlinx.serialization.Polymorphic<Shape>", and it is built with
            // no child descriptors.
            app.descriptors.DescriptorBuilder.addElement(
                builder,
                "value",
                app.factory.DescriptorFactory.build(
                    "kotlinx.serialization.Polymorphic<" + codec.baseClass.simpleName + ">",
                    app.descriptors.DescriptorKinds.valueKind,
                    *emptyArray<SerialDescriptor>(),
                ),
            )
            // Attachments are assigned after both elements are added, replacing whatever the
            // builder held before.
            builder.attachments = codec.attachments
            Unit
        }

        else -> run {
            // Every kind not matched above lands here, so an unexpected kind value is treated as a
            // logger target.
            val logger = this.target as com.posthog.internal.PostHogLogger
            val e = p1 as Throwable
            // Only the exception's simple class name is logged, so its message and stack trace are
            // not included.
            logger.log("Error in beforeSend function: " + e.javaClass.simpleName)
            Unit
        }
    }
}
