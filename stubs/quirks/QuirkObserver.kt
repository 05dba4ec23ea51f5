// Stands in for CameraX's quirk-settings observer adapter (renamed): hands each new value to its callback.
package quirks

class QuirkObserver(@JvmField val callback: (Any?) -> Any?, @JvmField val kind: Int) {
    fun onNewData(value: Any?) {
        callback(value)
    }
}
