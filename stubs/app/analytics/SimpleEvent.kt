// Stand-in for the media player's renamed (media3) analytics event that carries only its kind.
package app.analytics

class SimpleEvent(@JvmField val kind: Int)
