// Stand-in for a settings store's (renamed) pending value.
package results

class ResultTask(private val key: String, private val value: Any?) {
    fun key() = key

    fun value() = value
}
