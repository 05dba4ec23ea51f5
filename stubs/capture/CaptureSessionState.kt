// Stand-in for PostHog Android's replay session state (renamed).
package capture

import java.util.concurrent.atomic.AtomicBoolean

class CaptureSessionState(@JvmField val config: CaptureConfig) {
    @JvmField val active = AtomicBoolean()
    @JvmField var pending = false
    @JvmField var resumable = false
}
