/*
 * Reads the bundled clarity.js asset once and builds a call-argument string from the injection
 * config. It posts both to the WebView's thread, and statusMap translates the integer status that
 * the page script reports back.
 */
package app.clarity.bridge

import android.content.Context
import android.webkit.WebView
import app.device.SessionState
import app.device.WebViewInjectionConfig
import callbacks.ErrorHandler
import com.google.firebase.crashlytics.internal.metadata.a_2
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/**
 * Loads the bundled clarity.js asset lazily and injects it into a WebView,
 * passing the mask and unmask selectors from [WebViewInjectionConfig].
 */
class ClarityScriptInjector(val context: Context) {

    /**
     * Set only after a successful read, so a failed read leaves it null and the next call tries
     * again.
     */
    var scriptCache: String? = null

    @Throws(IOException::class)
    fun loadScript(): String {
        scriptCache?.let { return it }
        val text = context.assets.open("microsoft_clarity/clarity.js").bufferedReader().use { it.readText() }
        scriptCache = text
        return text
    }

    /** Posts the clarity.js bootstrap into [view]; [onSettled] is called right away when the script cannot be loaded. */
    fun injectScript(
        view: WebView,
        webViewId: Int,
        config: WebViewInjectionConfig,
        excludeBody: Boolean,
        onError: ErrorHandler,
        onSettled: SettledCallback,
    ) {
        val script = try {
            loadScript()
        } catch (error: Throwable) {
            onError.invoke("loadClarityJs", error)
            onSettled.invoke()
            return
        }
        val masks = JSONArray(config.maskSelectors).toString()
        // When excludeBody is set, a plain "body" entry is removed from the unmask list and the
        // last argument becomes false.
        val unmasks = JSONArray(
            if (excludeBody) config.unmaskSelectors.filterNot { it == "body" }
            else config.unmaskSelectors,
        ).toString()
        // With id 7, masks ["input"], no unmasks and excludeBody false, this gives
        // 7,7,"[\"input\"]","[]",true. Each selector list is JSON encoded and then quoted again as
        // a string literal.
        val callArguments =
            "$webViewId,$webViewId,${JSONObject.quote(masks)},${JSONObject.quote(unmasks)},${!excludeBody}"
        view.post(a_2(8, view, script, callArguments, onSettled))
    }

    companion object {
        /**
         * Read by ScriptResultCallback. Integers outside 0 to 4 have no entry and become ERROR
         * there.
         */
        @JvmField
        val statusMap: Map<Int, SessionState> = mapOf(
            0 to SessionState.UNDEFINED,
            1 to SessionState.INACTIVE,
            2 to SessionState.WAITING_CHANNEL,
            3 to SessionState.ACTIVE,
            4 to SessionState.SKIPPED,
        )
    }
}
