// Stand-in for the media player's renamed (media3) player callbacks: the engine's event collector, surface size and listener set.
package app.tasks

class PlayerCallbacks(@JvmField val engine: Engine) {
    class Engine {
        @JvmField var frameSize: app.frames.FrameSize? = null
        @JvmField val eventCollector = EventCollector()
        @JvmField val listenerSet = ListenerSet()
    }

    class EventCollector {
        @JvmField val periodQueue = PeriodQueue()

        fun eventTimeFor(period: app.source.PeriodKey?): Long = android.os.SystemClock.elapsedRealtime()

        fun report(time: Any?, eventId: Int, event: Any?) {}
    }

    class PeriodQueue {
        @JvmField var readingPeriodId: Any? = null
    }

    class ListenerSet {
        fun queueEvent(eventId: Int, event: Any?) {}
    }
}
