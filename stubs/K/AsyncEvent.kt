// Stands in for a camera-pipe graph event that is handled in a coroutine (renamed).
package K

interface AsyncEvent : Event
