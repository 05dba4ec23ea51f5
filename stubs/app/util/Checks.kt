// Stand-in for the media player's renamed (media3) Assertions.checkState.
package app.util

object Checks {
    fun verify(condition: Boolean) = check(condition)
}
