// Stand-in for PostHog Android's replay-capture integration (renamed): its config.
package capture

class CaptureIntegration(@JvmField val config: CaptureConfig)
