// Stand-in for PostHog Android's replay config (renamed): its options and session state.
package capture

class CaptureConfig(@JvmField val options: CaptureOptions, @JvmField var sessionState: CaptureSessionState?)
