// Stands in for androidx.savedstate's Recreator attach step (renamed).
package app.camera

fun interface AttachCallback {
    fun invoke()
}
