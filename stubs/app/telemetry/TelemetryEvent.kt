// Stand-in for the media player's renamed (media3) telemetry event that carries only its kind.
package app.telemetry

class TelemetryEvent(@JvmField val kind: Int)
