// Stands in for androidx.activity's ActivityResultCallback (renamed).
package app.results

fun interface ResultCallback {
    fun onActivityResult(result: Any?)
}
