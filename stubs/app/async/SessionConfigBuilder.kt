// Stands in for camera-pipe's session config builder (renamed).
package app.async

interface SessionConfigBuilder {
    fun build(
        operatingMode: Int,
        streamRequest: Any?,
        highSpeed: Boolean,
        cameraState: Any?,
        template: Any?,
        imageOutputs: Map<*, *>,
        streamParameters: Map<*, *>,
    ): Any?
}
