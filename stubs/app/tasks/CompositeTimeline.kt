// Stand-in for the media player's renamed (media3) playlist timeline: its child timelines.
package app.tasks

class CompositeTimeline(@JvmField val children: List<Any?>) {
    fun isEmpty() = children.isEmpty()

    fun fillPeriod(uid: Any?, period: PlayerEngine.Period) = period
}
