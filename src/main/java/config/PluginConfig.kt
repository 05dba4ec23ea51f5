package config

/** Settings of the image compression plugin. */
object PluginConfig {
    /** Prints the stack traces of failed compressions. */
    @JvmField
    var debug = false
}
