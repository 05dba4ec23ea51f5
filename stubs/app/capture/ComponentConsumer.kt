// Stand-in for a media library's renamed Consumer.
package app.capture

fun interface ComponentConsumer {
    fun accept(value: Any?)
}
