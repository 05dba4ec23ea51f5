// Stand-in for the media player's renamed (media3) ConditionVariable: nothing waits on it here.
package app.util

class Signal {
    fun open() {}
}
