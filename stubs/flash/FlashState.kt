// Stands in for a camera flash state (renamed) with its numeric value.
package flash

class FlashState(private val value: Int) {
    fun value(): Int = value
}
