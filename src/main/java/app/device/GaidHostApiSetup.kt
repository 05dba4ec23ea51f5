package app.device

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.PigeonCodecInitializer
import com.my.tracker.obfuscated.CallbackAdapter
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Registers the message channel for retrieving the advertising identifier. */
object GaidHostApiSetup {
	/** The codec used by GaidHostApi. */
	val codec: Lazy<Any?> = lazy(PigeonCodecInitializer(22))

	/** Sets up an instance of `DeviceInfoProvider` to handle messages through the `binaryMessenger`. */
	fun setUp(binaryMessenger: BinaryMessenger, api: DeviceInfoProvider?) {
		// The advertising identifier is fetched on a background task queue, not on the platform
		// thread.
		val taskQueue = binaryMessenger.makeBackgroundTaskQueue()
		val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.clarity_flutter.ClarityGaidHostApi.getGaid", codec.value as MessageCodec<Any?>, taskQueue)
		if (api != null) {
			channel.setMessageHandler(CallbackAdapter(api, 20))
		} else {
			// A null api removes the handler, so the channel no longer answers calls.
			channel.setMessageHandler(null)
		}
	}
}
