// Stand-in for the media player's renamed (media3) pending playback-info update.
package app.tasks

class PendingUpdate(
    @JvmField val snapshot: PlayerEngine.Snapshot,
    @JvmField val operationAcks: Int,
    @JvmField val hasDiscontinuity: Boolean,
    @JvmField val discontinuityReason: Int,
    @JvmField val hasChangeReason: Boolean,
    @JvmField val changeReason: Int,
)
