// Stand-in for an SDK API-level checker (renamed): whether the device runs at least the level.
package feature

class FeatureChecker {
    fun query(level: Int): Boolean = android.os.Build.VERSION.SDK_INT >= level
}
