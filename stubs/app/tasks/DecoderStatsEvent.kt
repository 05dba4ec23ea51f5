// Stand-in for the media player's renamed (media3) decoder-stats event: the kind, the event time and the stats.
package app.tasks

class DecoderStatsEvent(@JvmField val kind: Int, @JvmField val time: Any?, @JvmField val stats: app.stats.DecoderStats)
