// Stand-in for a renamed result callback.
package api

fun interface ResultCallback {
    fun invoke(result: Result<Unit>)
}
