// Stands in for a camera-pipe camera id (renamed).
package G

data class DeviceId(val value: String)
