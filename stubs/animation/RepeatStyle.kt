// Stands in for Compose animation-core's RepeatMode (renamed); compared by identity.
package animation

class RepeatStyle
