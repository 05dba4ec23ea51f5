// Stand-in for an SDK callback (renamed) that takes a string and a time.
package app.callback

fun interface TimedStringCallback {
    fun invoke(value: String, timeMs: Long)
}
