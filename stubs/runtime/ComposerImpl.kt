// Stands in for Compose runtime's ComposerImpl (renamed): executes unless it may skip and nothing changed.
package runtime

open class ComposerImpl : Composer() {
    @JvmField var skipping = false

    fun shouldExecute(flags: Int, parametersChanged: Boolean) = parametersChanged || !skipping

    fun skipToGroupEnd() {}
}
