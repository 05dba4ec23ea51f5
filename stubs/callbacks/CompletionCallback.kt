// Stand-in for PostHog's (renamed) completion callback.
package callbacks

fun interface CompletionCallback {
    fun invoke()
}
