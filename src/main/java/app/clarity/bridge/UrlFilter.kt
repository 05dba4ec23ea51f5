/*
 * Decides whether a WebView URL may be instrumented. Disallow rules are checked first and always
 * win. The allow list applies only to web schemes on hosts other than the app-assets host and
 * localhost.
 */
package app.clarity.bridge

import android.net.Uri
import app.device.StringMatchMode
import app.device.UrlFilterDto
import app.device.WebViewInjectionConfig
import java.util.Locale

object UrlFilter {
    val allowedSchemes =
        setOf("http", "https", "ftp", "ws", "wss")

    fun isUrlAllowed(config: WebViewInjectionConfig, url: String?): Boolean {
        if (url == null) return true
        if (url.isEmpty()) return true
        val disallowed = config.disallowedUrls
        val allowed = config.allowedUrls

        // Rules are compared against the raw URL string, case-sensitively.
        if (disallowed.any { matchesRule(it, url) }) return false

        val uri = try {
            Uri.parse(url)
        } catch (_: Throwable) {
            return true
        }
        val scheme = uri.scheme?.lowercase(Locale.ROOT)
        if (scheme != null && scheme in allowedSchemes) {
            val host = uri.host
            if (host != "appassets.androidplatform.net" && host != "localhost") {
                if (allowed.isEmpty()) return true
                return allowed.any { it.url == "*" || matchesRule(it, url) }
            }
        }
        return true
    }

    fun matchesRule(rule: UrlFilterDto, url: String): Boolean {
        val pattern = rule.url
        // Modes not listed here match nothing.
        return when (rule.pattern) {
            StringMatchMode.IS_EXACTLY -> url == pattern
            StringMatchMode.STARTS_WITH -> url.startsWith(pattern)
            StringMatchMode.ENDS_WITH -> url.endsWith(pattern)
            StringMatchMode.CONTAINS -> url.contains(pattern)
            else -> false
        }
    }
}
