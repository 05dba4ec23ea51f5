// Stand-in for CameraX's video recorder internals (renamed): a deferred encoder-callback call: does nothing here.
package encoder

class EncoderRunnable(@JvmField val callback: EncoderCallback, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
