// Stand-in for the media player's renamed (media3) player (ExoPlayerImpl): pending playback-info state and the snapshot it applies.
package app.tasks

class PlayerEngine(@JvmField var snapshot: Snapshot, @JvmField val sourceHolders: List<SourceHolder>) {
    class Snapshot(
        @JvmField val timeline: CompositeTimeline,
        @JvmField val periodId: PeriodId,
        @JvmField val requestedPositionUs: Long,
        @JvmField val positionUs: Long,
    )

    data class PeriodId(@JvmField val uid: Any?, private val inserted: Boolean) {
        fun isInserted() = inserted
    }

    class Period {
        @JvmField var offsetUs = 0L
    }

    class SourceHolder {
        @JvmField var timeline: Any? = null
    }

    @JvmField var pendingOperations = 0
    @JvmField var pendingDiscontinuityReason = 0
    @JvmField var hasPendingDiscontinuity = false
    @JvmField var pendingChangeReason = 0
    @JvmField var maskingIndex = -1
    @JvmField var maskingPositionMs = 0L
    @JvmField val period = Period()

    /**
     * Only stores the snapshot, ignoring every other argument; media3's ExoPlayerImpl also
     * notifies its listeners of the changes.
     */
    fun applySnapshot(
        snapshot: Snapshot, timelineChangeReason: Int, changeReason: Int, seekProcessed: Boolean, positionDiscontinuity: Boolean,
        discontinuityReason: Int, discontinuityWindowStartPositionUs: Long, oldMaskingMediaItemIndex: Int, repeatCurrentMediaItem: Boolean,
    ) {
        this.snapshot = snapshot
    }
}
