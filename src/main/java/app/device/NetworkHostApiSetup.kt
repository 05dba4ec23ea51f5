package app.device

import app.bridge.MultiTypeHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.PigeonCodecInitializer
import com.my.tracker.obfuscated.CallbackAdapter
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * Registers the message channel for retrieving information about the network connection.
 */
object NetworkHostApiSetup {
	/** The codec used by NetworkHostApi. */
	val codec: Lazy<Any?> = lazy(PigeonCodecInitializer(23))

	/** Sets up an instance of `MultiTypeHolder` to handle messages through the `binaryMessenger`. */
	fun setUp(binaryMessenger: BinaryMessenger, api: MultiTypeHolder?) {
		// No task queue is passed, so unlike the other host APIs this handler runs on the platform
		// thread.
		val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.clarity_flutter.ClarityNetworkHostApi.getConnectivityStatus", codec.value as MessageCodec<Any?>, )

		if (api != null) {
			channel.setMessageHandler(CallbackAdapter(api, 21))
		} else {
			// A null api removes the handler, so the channel no longer answers calls.
			channel.setMessageHandler(null)
		}
	}
}
