package app.geocoding

import android.location.Geocoder
import android.os.Build
import android.util.Log
import handler.HandlerAdapter
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/**
 * Registers the channels on which Dart creates Geocoders and GeocodeListeners and looks up addresses. The look-ups
 * answer through the listener, which needs API 33; below it they answer the error of HandlerAdapter types 3 to 5.
 */
object GeocoderApiSetup {
	fun setUp(binaryMessenger: BinaryMessenger, api: GeocoderApi) {
		register(binaryMessenger, api, "Geocoder.pigeon_defaultConstructor", null) { args ->
			api.instances.addDartCreatedInstance(Geocoder(api.context), args[0] as Long)
		}
		register(binaryMessenger, api, "GeocodeListener.pigeon_defaultConstructor", 3) { args ->
			api.instances.addDartCreatedInstance(GeocodeListenerProxy(api), args[0] as Long)
		}
		register(binaryMessenger, api, "Geocoder.getFromLocation", 4) { args ->
			(args[0] as Geocoder).getFromLocation(args[1] as Double, args[2] as Double, (args[3] as Long).toInt(),
				args[4] as Geocoder.GeocodeListener)
		}
		register(binaryMessenger, api, "Geocoder.getFromLocationName", 5) { args ->
			(args[0] as Geocoder).getFromLocationName(args[1] as String, (args[2] as Long).toInt(),
				args[3] as Geocoder.GeocodeListener)
		}
	}

	/** A success reply is `[null]`, an error `[code, message, details]`. */
	private fun register(binaryMessenger: BinaryMessenger, api: GeocoderApi, name: String, listenerType: Int?,
						 call: (List<Any?>) -> Unit) {
		val channel = BasicMessageChannel<Any?>(binaryMessenger, GeocodingCodec.PREFIX + name, api.codec)
		if (listenerType != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return channel.setMessageHandler(HandlerAdapter(listenerType))
		channel.setMessageHandler { message, reply ->
			reply.reply(
				try {
					call(message as List<Any?>)
					listOf(null)
				} catch (exception: Throwable) {
					if (exception is ApiException) listOf(exception.code, exception.message, exception.details)
					else listOf(exception.javaClass.simpleName, exception.toString(),
						"Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
				},
			)
		}
	}
}
