/*
 * Routes one argument to a fixed handler chosen by kind, so a single class can stand in for many
 * one-argument functions. Most kinds cast p1 to the handler's expected type and return whatever
 * the handler returns; kinds 3 and 4 return Unit. A cast to the wrong type throws
 * ClassCastException before any handler runs. Kind 3 is the only one that reads shared state,
 * which it does while holding the listener registry lock.
 */
package app.blocking

import app.clients.ClientConfig
import app.dispatch2.CompletionEvent
import app.dispatch2.ListenerRegistry
import app.events.ResultEvent
import app.properties.PropertyReceiver
import app.records.Payload
import app.requests.RequestSpec
import app.screens.ScreenEvent
import com.appodeal.ads.ExtraData
import com.appodeal.ads.Q0_2
import com.appodeal.ads.ext.JsonObjectBuilder
import com.appodeal.ads.j2_2
import com.moloco.sdk.internal.ortb.model.x_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.B_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.k_2
import java.io.File
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject

// Each kind selects which wrapped function handles the argument.
class FunctionDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Matches kind exactly; any value not matched by a branch, including negatives and numbers
     * above 28, falls to the last branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> run {
                // Returns the element only if it is a kotlinx.coroutines.c_2; any other element,
                // or null, yields null.
                val element = p1 as CoroutineContext.Element?
                element as? kotlinx.coroutines.c_2
            }

            1 -> run {
                val event = p1 as ResultEvent
                // Unwraps the event and returns its value field.
                event.value
            }

            2 -> run {
                // Identity: returns the argument unchanged.
                p1
            }

            3 -> run {
                // Holding the lock for the whole loop means listeners cannot be added or removed
                // by code that locks the same object while they are being called.
                synchronized(ListenerRegistry.lock) {
                    val listeners = ListenerRegistry.listeners
                    // Each listener gets the same p1, in list order; if one throws, the rest are
                    // skipped and the exception escapes after the lock is released.
                    for (index in 0 until listeners.size) (listeners[index] as (Any?) -> Any?)(p1)
                }
                Unit
            }

            4 -> run {
                // Only checks the type; a non-null argument of another type throws, otherwise the
                // result is Unit.
                p1 as CompletionEvent?
                Unit
            }

            5 -> run {
                // Kinds 5 to 8 pass a JSON builder or JSONObject to separate handlers; null is
                // allowed by the cast and is passed on.
                val builder = p1 as JsonObjectBuilder?
                ExtraData.a(builder)
            }

            6 -> run {
                val json = p1 as JSONObject?
                Q0_2.a(json)
            }

            7 -> run {
                val json = p1 as JSONObject?
                Q0_2.b(json)
            }

            8 -> run {
                val builder = p1 as JsonObjectBuilder?
                j2_2.a(builder)
            }

            9 -> run {
                // Kind 9 accepts a null flag, while kind 10 casts to a non-null Boolean and
                // therefore throws on null.
                val flag = p1 as Boolean?
                com.appodeal.consent.form.c_2.b(flag)
            }

            10 -> run {
                val flag = p1 as Boolean
                com.appodeal.consent.form.c_2.a(flag)
            }

            11 -> run {
                // Kinds 11 to 14 pass a request spec, client config or model straight through to
                // their handlers.
                val spec = p1 as RequestSpec?
                com.moloco.sdk.acm.http.c_2.a(spec)
            }

            12 -> run {
                val config = p1 as ClientConfig?
                com.moloco.sdk.internal.http.a_2.a(config)
            }

            13 -> run {
                val model = p1 as x_2?
                com.moloco.sdk.internal.publisher.E_2.a(model)
            }

            14 -> run {
                val model = p1 as x_2?
                com.moloco.sdk.internal.publisher.G_2.a(model)
            }

            15 -> run {
                // Kinds 15, 17, 23, 25 to 28 and the final branch each pass a fixed label string
                // together with the receiver.
                val receiver = p1 as PropertyReceiver?
                com.moloco.sdk.internal.publisher.nativead.ui.a_2.a.a("playback_control_button", receiver)
            }

            16 -> run {
                val payload = p1 as Payload?
                com.moloco.sdk.internal.q_2.a(payload)
            }

            17 -> run {
                val receiver = p1 as PropertyReceiver?
                B_2.a("Watermark Overlay", receiver)
            }

            18 -> run {
                // Kinds 16, 18 and 19 forward a payload, file or service object without changing
                // it.
                val file = p1 as File?
                j_2.b(file)
            }

            19 -> run {
                val service = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c_2?
                MraidActivity.d.a(service)
            }

            20 -> run {
                // Kinds 20 and 21 go to two different methods of the same class, one for text and
                // one for an error value.
                val text = p1 as String?
                e_2.b(text)
            }

            21 -> run {
                val error = p1 as d_2?
                e_2.a(error)
            }

            22 -> run {
                // Kinds 22 and 24 forward a screen event or a text value.
                val event = p1 as ScreenEvent?
                FullscreenWebviewActivity.a(event)
            }

            23 -> run {
                val receiver = p1 as PropertyReceiver?
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a_2.a("Ad Badge", receiver)
            }

            24 -> run {
                val text = p1 as String?
                k_2.a.a(text)
            }

            25 -> run {
                val receiver = p1 as PropertyReceiver?
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.a_2.a("rewarded_countdown_timer", receiver)
            }

            26 -> run {
                val receiver = p1 as PropertyReceiver?
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.a_2.b("rewarded_countdown_timer_custom", receiver)
            }

            27 -> run {
                val receiver = p1 as PropertyReceiver?
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.b_2.a("custom_countdown_timer_text", receiver)
            }

            28 -> run {
                val receiver = p1 as PropertyReceiver?
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.b_2.b("custom_timer_container", receiver)
            }

            else -> run {
                // Reached for kind 29 and for every other value not matched above.
                val receiver = p1 as PropertyReceiver?
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.c_2.a("timer_container", receiver)
            }
        }
    }
}
