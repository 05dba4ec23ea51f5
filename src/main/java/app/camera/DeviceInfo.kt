/*
 * Immutable pair of a device's manufacturer and model strings, with value-based equality and
 * hashing.
 */
package app.camera

data class DeviceInfo(val manufacturer: String, val model: String)
