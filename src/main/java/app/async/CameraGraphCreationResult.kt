package app.async

import G.k_2

// Result holder for camera graph creation operations.
// Contains the configuration and the stream config map.
data class CameraGraphCreationResult(
    // Configuration of the camera graph
    val config: k_2,
    // Stream configuration map
    val streamConfigMap: Map<*, *>,
)
