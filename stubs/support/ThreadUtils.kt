// Stand-in for CameraX's Preconditions (renamed).
package support

object ThreadUtils {
    @JvmStatic
    fun checkState(condition: Boolean, message: String) = check(condition) { message }
}
