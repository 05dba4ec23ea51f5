/*
 * Keeps one PageEntry per WebView id, holding its load status, pending callback, identity hash and
 * open message port. Status and page messages go out through messageListener, and failures through
 * errorListener. attachPort runs once the page is waiting for a channel. closePort and removeEntry
 * both release the port, and removeEntry also forgets the entry. Status and port operations do
 * nothing for ids that have no entry.
 */
package app.clarity.bridge

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebMessage
import android.webkit.WebView
import app.bridge.MultiTypeHolder
import app.device.LoadState
import app.device.WebViewErrorEventData
import app.device.WebViewMessageEventData
import app.webview.SinkForwarder
import callbacks.ErrorHandler
import io.flutter.embedding.engine.FlutterEngine
import org.json.JSONObject
import java.util.LinkedHashMap

/**
 * Owns the per-WebView state the bridge needs: entry tracking, status
 * reconciliation, the clarity.js injector and the native message port.
 */
class WebViewSessionManager(
    context: Context,
    val engineProvider: MultiTypeHolder,
) {
    val scriptInjector: ClarityScriptInjector = ClarityScriptInjector(context)

    @Volatile
    var messageListener: SinkForwarder? = null

    @Volatile
    var errorListener: SinkForwarder? = null

    val entries = LinkedHashMap<Int, PageEntry>()
    /**
     * Port messages are delivered through this handler on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Looks up the Flutter platform view by id, and a failed cast or lookup yields null. A
     * container view is searched one level deep for its first WebView child.
     */
    fun findWebView(webViewId: Int): WebView? {
        val view = try {
            (engineProvider.value as FlutterEngine)
                .platformViewsController
                .getPlatformViewById(webViewId)
        } catch (_: Throwable) {
            null
        } ?: return null
        return when (view) {
            is WebView -> view
            is ViewGroup -> (0 until view.childCount)
                .firstNotNullOfOrNull { view.getChildAt(it) as? WebView }
            else -> null
        }
    }

    fun clearEntryCallback(webViewId: Int) {
        entries[webViewId]?.callback = null
    }

    fun closePort(webViewId: Int) {
        val port = entries[webViewId]?.port ?: return
        // The port is cleared before closing, so a close that throws still leaves the entry
        // without it.
        entries[webViewId]?.port = null
        try {
            port.close()
        } catch (_: Throwable) {
        }
    }

    fun removeEntry(webViewId: Int) {
        val entry = entries.remove(webViewId) ?: return
        val port = entry.port ?: return
        entry.port = null
        try {
            port.close()
        } catch (_: Throwable) {
        }
    }

    /**
     * Records a load-status change and reports it to [messageListener]
     * as a page-url event.
     */
    fun reportStatus(webViewId: Int, url: String?, status: LoadState) {
        val entry = entries[webViewId] ?: return
        // Repeated reports of the same status and URL are dropped. The stored values change even
        // when no listener is set.
        if (entry.status == status && entry.statusDetail == url) return
        entry.status = status
        entry.statusDetail = url
        val listener = messageListener ?: return
        val time = System.currentTimeMillis()
        val quotedUrl = JSONObject.quote(url ?: "")
        val message = "[$time,106,$webViewId,$webViewId,\"page-url\",${quotedUrl},${status.raw}]"
        try {
            listener.invoke(WebViewMessageEventData(webViewId.toLong(), entry.identityHash.toLong(), message, System.currentTimeMillis()))
        } catch (_: Throwable) {
            // listener errors are ignored
        }
    }

    /** Sends a failure's context and cause to [errorListener], the webViewError stream; listener errors are ignored. */
    fun reportError(context: String, error: Throwable) {
        try {
            errorListener?.invoke(WebViewErrorEventData(context, error.toString()))
        } catch (_: Throwable) {
        }
    }

    /** Opens a native WebMessagePort and hands one end to the page. */
    fun attachPort(webViewId: Int, view: WebView) {
        val entry = entries[webViewId] ?: return
        // Routes channel setup failures to reportError.
        val onError = ErrorHandler(
            2,
            this@WebViewSessionManager,
            WebViewSessionManager::class.java,
            "reportError",
            "reportError(Ljava/lang/String;Ljava/lang/Throwable;)V",
            0,
            2,
        )
        val sink = ClarityMessageCallback(
            this@WebViewSessionManager,
            webViewId,
            entry.identityHash,
        )
        // Close any previous channel before opening a new one.
        entry.port?.let {
            entry.port = null
            try {
                it.close()
            } catch (_: Throwable) {
            }
        }
        // The previous port has already been released, so a failure here leaves the entry with no
        // port.
        val ports = try {
            view.createWebMessageChannel()
        } catch (error: Throwable) {
            onError.invoke("createWebMessageChannel", error)
            return
        }
        // Fewer than two ports cannot form a pair, so any ports returned are closed.
        if (ports.size < 2) {
            ports.forEach { try { it.close() } catch (_: Throwable) { } }
            return
        }
        val local = ports[0]
        val remote = ports[1]
        // The local end keeps the callback. The remote end is transferred to the page in a message
        // named clarityNativePort, limited to the page's origin.
        local.setWebMessageCallback(PortMessageCallback(mainHandler, sink))
        try {
            view.postWebMessage(WebMessage("clarityNativePort", arrayOf(remote)), targetOrigin(view.url))
        } catch (error: Throwable) {
            onError.invoke("postWebMessage", error)
            try { local.close() } catch (_: Throwable) { }
            try { remote.close() } catch (_: Throwable) { }
            return
        }
        // Stored only after the post succeeds, so closePort and removeEntry only ever see a
        // delivered channel.
        entry.port = local
    }

    private fun targetOrigin(url: String?): Uri {
        val uri = url?.let { try { Uri.parse(it) } catch (_: Throwable) { null } } ?: return Uri.parse("*")
        val scheme = uri.scheme
        val host = uri.host
        if (scheme.isNullOrEmpty() || host.isNullOrEmpty()) return Uri.parse("*")
        val authority = if (uri.port != -1) "$host:${uri.port}" else host
        return Uri.Builder().scheme(scheme).encodedAuthority(authority).build()
    }
}
