/*
 * Checks the URL rules that decide whether a page may be injected. matchesRule tests a single rule
 * and isUrlAllowed tests a whole config. The first test sets each match mode against one URL; the
 * second combines allowed and disallowed lists.
 */
package app.clarity

import app.clarity.bridge.UrlFilter
import app.device.StringMatchMode
import app.device.UrlFilterDto
import app.device.WebViewInjectionConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlFilterTest {
    private val url = "https://shop.example.com/cart?id=1"

    private fun config(allowed: List<UrlFilterDto>, disallowed: List<UrlFilterDto> = emptyList()) =
        WebViewInjectionConfig(emptyList(), emptyList(), false, false, allowed, disallowed)

    @Test
    fun eachMatchModeComparesTheWholeUrlCaseSensitively() {
        val cases = mapOf(
            UrlFilterDto(url, StringMatchMode.IS_EXACTLY) to true,
            UrlFilterDto("https://shop.example.com/cart", StringMatchMode.IS_EXACTLY) to false,
            UrlFilterDto("https://shop.example", StringMatchMode.STARTS_WITH) to true,
            UrlFilterDto("shop.example", StringMatchMode.STARTS_WITH) to false,
            UrlFilterDto("?id=1", StringMatchMode.ENDS_WITH) to true,
            UrlFilterDto("/CART", StringMatchMode.CONTAINS) to false,
            UrlFilterDto("/cart", StringMatchMode.CONTAINS) to true,
            UrlFilterDto(url, StringMatchMode.UNKNOWN) to false,
        )
        // Mapping each rule to its real result and comparing the maps checks every case at once.
        // Matching is case sensitive, STARTS_WITH must include the scheme, and UNKNOWN fails even
        // on an identical URL.
        assertEquals(cases, cases.mapValues { UrlFilter.matchesRule(it.key, url) })
    }

    @Test
    fun disallowedRulesWinAndOnlyWebPagesNeedAnAllowedRule() {
        val shop = UrlFilterDto("https://shop.", StringMatchMode.STARTS_WITH)
        val cart = UrlFilterDto("/cart", StringMatchMode.CONTAINS)
        // An empty allowed list lets any URL through.
        assertEquals(true, UrlFilter.isUrlAllowed(config(emptyList()), url))
        assertEquals(true, UrlFilter.isUrlAllowed(config(listOf(shop)), url))
        // A disallowed match beats an allowed one.
        assertEquals(false, UrlFilter.isUrlAllowed(config(listOf(shop), listOf(cart)), url))
        assertEquals(false, UrlFilter.isUrlAllowed(config(listOf(cart)), "https://blog.example.com/"))
        // A "*" rule admits any page even though its mode is UNKNOWN, a mode that matchesRule
        // never matches.
        assertEquals(true, UrlFilter.isUrlAllowed(config(listOf(UrlFilterDto("*", StringMatchMode.UNKNOWN))), "https://blog.example.com/"))
        // File and localhost pages pass without matching an allowed rule, but a disallowed rule
        // still excludes them.
        assertEquals(true, UrlFilter.isUrlAllowed(config(listOf(cart)), "file:///android_asset/index.html"))
        assertEquals(true, UrlFilter.isUrlAllowed(config(listOf(cart)), "http://localhost:8080/"))
        assertEquals(false, UrlFilter.isUrlAllowed(config(listOf(cart), listOf(UrlFilterDto("file:", StringMatchMode.STARTS_WITH))), "file:///a.html"))
    }
}
