// Stands in for PostHog's date provider (renamed): the clock.
package config

interface TimeProvider {
    fun nanoTime(): Long

    fun currentTimeMillis(): Long

    object System : TimeProvider {
        override fun nanoTime(): Long = java.lang.System.nanoTime()

        override fun currentTimeMillis(): Long = java.lang.System.currentTimeMillis()
    }
}
