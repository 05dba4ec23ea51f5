// Stands in for CameraX's QuirkSettingsHolder (renamed): holds the observable quirk settings, here the quirks that are registered.
package quirks

class QuirkSettingsHolder {
    @JvmField
    val observable = QuirkObservable(QuirkSet(emptyList()))

    companion object {
        @JvmField
        val instance = QuirkSettingsHolder()
    }
}
