// Stand-in for CameraX's video recorder internals (renamed): the encoder-config supplier.
package support

fun interface ConfigSupplier {
    fun get(): Any?
}
