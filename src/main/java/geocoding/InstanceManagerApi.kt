package geocoding

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/**
 * The instance manager's pigeon channel: Dart drops its strong reference to an instance with removeStrongReference,
 * and the cleanup (TaskRunner kind 14) sends the same message to Dart for each instance that was collected.
 */
class InstanceManagerApi(val messenger: BinaryMessenger) {
    companion object {
        const val REMOVE_STRONG_REFERENCE = "dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.removeStrongReference"

        @JvmStatic
        val codec: Lazy<MessageCodec<Any?>> = lazy { StandardMessageCodec() }

        fun setUp(messenger: BinaryMessenger, holder: GeocoderHolder) {
            BasicMessageChannel(messenger, REMOVE_STRONG_REFERENCE, codec.value).setMessageHandler { message, reply ->
                holder.remove((message as List<*>)[0] as Long)
                reply.reply(listOf(null))
            }
        }
    }
}
