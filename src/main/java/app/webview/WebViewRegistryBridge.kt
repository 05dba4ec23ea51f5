/*
 * Keeps the session manager's id-keyed page entries in step with the web views it knows about:
 * each entry holds a weak reference to its view and that view's identity hash, and an entry whose
 * view differs from the manager's current view for that id is treated as stale.
 */
package app.webview

import app.clarity.bridge.PageEntry
import app.clarity.bridge.WebViewSessionManager

import app.device.TrackedWebViewState
import app.device.ViewRect
import api.WebViewRegistry

import java.lang.ref.WeakReference

/**
 * [WebViewRegistry] adapter over the existing [WebViewSessionManager].
 *
 * [collectOpenViews] drops entries whose web view is gone or replaced, closing their ports.
 * [attachView] finds-or-registers the page for the given native view handle.
 */
class WebViewRegistryBridge(
    val bridge: WebViewSessionManager,
) : WebViewRegistry {
    override fun collectOpenViews(): List<TrackedWebViewState> {
        val entries = bridge.entries
        if (entries.isEmpty()) {
            return emptyList()
        }
        val list = ArrayList<TrackedWebViewState>(entries.size)
        val iterator = entries.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val id = entry.key
            val value = entry.value
            val view = value.webViewRef.get()
            val current = bridge.findWebView(id)
            // Views are compared by identity, so a new view under an old id drops the old entry; a
            // kept entry reports its id and stored identity hash as longs.
            if (view != null && current != null && current === view) {
                list.add(TrackedWebViewState(id.toLong(), value.identityHash.toLong()))
                continue
            }
            val port = value.port
            if (port != null) {
                // The field is cleared before close, so the entry no longer holds the port even if
                // close throws.
                value.port = null
                try {
                    port.close()
                } catch (e: Throwable) {
                    // Closing a stale port is best effort.
                }
            }
            // Removing through the iterator lets the map shrink during the walk without a
            // ConcurrentModificationException.
            iterator.remove()
        }
        return list
    }

    override fun attachView(handle: Long, rect: ViewRect): TrackedWebViewState? {
        val entries = bridge.entries
        // A handle outside the Int range cannot be an id and returns null without touching the
        // map; for example, 2147483648 gives null.
        if (handle < Int.MIN_VALUE || handle > Int.MAX_VALUE) return null
        val id = handle.toInt()
        val view = bridge.findWebView(id)
        if (view == null) {
            // When the manager no longer has a view for this id, its entry is dropped.
            bridge.removeEntry(id)
            return null
        }
        var entry = entries[id]
        // A new entry replaces one that is missing or refers to another view instance, after the
        // old port is closed.
        if (entry == null || entry.webViewRef.get() !== view) {
            if (entry != null) {
                val port = entry.port
                if (port != null) {
                    entry.port = null
                    try {
                        port.close()
                    } catch (e: Throwable) {
                        // Closing a stale port is best effort.
                    }
                }
            }
            val reference = WeakReference(view)
            val identityHashCode = System.identityHashCode(view)
            entry = PageEntry()
            entry.webViewRef = reference
            entry.identityHash = identityHashCode
            entries[id] = entry
        }
        return TrackedWebViewState(id.toLong(), entry.identityHash.toLong())
    }
}
