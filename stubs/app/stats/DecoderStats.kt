// Stand-in for the media player's renamed (media3) decoder counters (used as a lock), named only as a type.
package app.stats

class DecoderStats
