// Stand-in for the media player's renamed (media3) audio-sink listener: its owner's player state and event dispatch.
package app.dispatch

class AudioSinkListener(@JvmField val owner: Owner) {
    class Owner(@JvmField val player: Player)

    class Player {
        @JvmField var audioInfo: androidx.media3.common.b_2? = null
        @JvmField var videoSize: app.video.VideoDimensions? = null
        @JvmField var capabilityListener: Any? = null
        @JvmField val telemetry = Telemetry()
        @JvmField val listeners = Listeners()
    }

    class Telemetry {
        @JvmField val periodTracker = PeriodTracker()

        fun currentTime(): Long = android.os.SystemClock.elapsedRealtime()

        fun timeForPeriod(period: app.media.MediaPeriodKey?): Long = currentTime()

        /**
         * Empty here, as is Listeners.send: events reach no listener, unlike media3, which
         * notifies each one.
         */
        fun dispatch(time: Any?, eventId: Int, event: Any?) {}
    }

    class PeriodTracker {
        @JvmField var readingPeriod: Any? = null
    }

    class Listeners {
        fun send(eventId: Int, event: Any?) {}
    }
}
