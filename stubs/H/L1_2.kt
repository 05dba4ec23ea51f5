// Stands in for a camera-pipe event (renamed) carrying the active camera.
package H

data class L1_2(@JvmField val camera: c_2)
