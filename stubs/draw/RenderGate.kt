// Stands in for PostHog's per-view replay gate (renamed): the draw state plus whether a capture is queued.
package draw

import drawing.DrawState

class RenderGate : DrawState() {
    @JvmField
    var captureScheduled = false
}
