// Stand-in for PostHog Android's replay options (renamed).
package capture

class CaptureOptions(@JvmField var enabled: Boolean)
