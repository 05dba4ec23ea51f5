// Stand-in for CameraX's video recorder internals (renamed): the encoder-config builder. It takes the config's own
// fields, and build hands the builder on as the config.
package videoconfig

import encoder.VideoEncoderConfig

class VideoConfigBuilder : VideoEncoderConfig() {
    fun build(): VideoEncoderConfig = this
}
