// Stand-in for PostHog's (renamed) view check.
package contacts

object ContactQueryHelper {
    @JvmStatic
    fun isValid(view: android.view.View) = view.width > 0 && view.height > 0
}
