/*
 * Binds four device queries to Flutter message channels: device info, package info, cache
 * directory and user agent. setUp makes one background task queue and opens each channel on it
 * with the shared, lazily built codec. Each channel then gets a DeviceInfoMessageHandler whose
 * kind number, 0 through 3, picks the query it answers. Passing a null api clears the handler on
 * all four channels instead, so the same call both registers and unregisters.
 */
package app.device

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.PigeonCodecInitializer
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * Registers the message channels for retrieving information about the system.
 */
object DeviceHostApiSetup {
	/** The codec used by DeviceHostApi. */
	val codec: Lazy<Any?> = lazy(PigeonCodecInitializer(21))

	/** Sets up an instance of `DeviceInfoProvider` to handle messages through the `binaryMessenger`. */
	fun setUp(binaryMessenger: BinaryMessenger, api: DeviceInfoProvider?) {
		// All four channels are created on this one queue, so their handlers run off the platform
		// thread.
		val taskQueue = binaryMessenger.makeBackgroundTaskQueue()
		run {
			val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.clarity_flutter.ClarityDeviceHostApi.getDeviceInfo", codec.value as MessageCodec<Any?>, taskQueue)
			if (api != null) {
				// Kind 0 makes the handler reply with api.deviceInfo(); the blocks below use kinds
				// 1 to 3 in the same way.
				channel.setMessageHandler(DeviceInfoMessageHandler(api, 0))
			} else {
				// Clearing the handler means messages on this channel are no longer answered by an
				// api.
				channel.setMessageHandler(null)
			}
		}
		run {
			val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.clarity_flutter.ClarityDeviceHostApi.getPackageInfo", codec.value as MessageCodec<Any?>, taskQueue)
			if (api != null) {
				channel.setMessageHandler(DeviceInfoMessageHandler(api, 1))
			} else {
				channel.setMessageHandler(null)
			}
		}
		run {
			val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.clarity_flutter.ClarityDeviceHostApi.getCacheDirectory", codec.value as MessageCodec<Any?>, taskQueue)
			if (api != null) {
				channel.setMessageHandler(DeviceInfoMessageHandler(api, 2))
			} else {
				channel.setMessageHandler(null)
			}
		}
		run {
			val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.clarity_flutter.ClarityDeviceHostApi.getUserAgent", codec.value as MessageCodec<Any?>, taskQueue)
			if (api != null) {
				channel.setMessageHandler(DeviceInfoMessageHandler(api, 3))
			} else {
				channel.setMessageHandler(null)
			}
		}
	}
}
