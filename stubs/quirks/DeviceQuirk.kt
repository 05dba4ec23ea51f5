// Stands in for CameraX's Quirk interface (renamed).
package quirks

interface DeviceQuirk
