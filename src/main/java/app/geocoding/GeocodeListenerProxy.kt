package app.geocoding

import android.location.Address
import android.location.Geocoder
import handler.HandlerAdapter
import io.flutter.plugin.common.BasicMessageChannel

/** A GeocodeListener that Dart created: hands the geocoder's addresses or error on to Dart's listener. */
class GeocodeListenerProxy(private val api: GeocoderApi) : Geocoder.GeocodeListener {
	override fun onGeocode(addresses: MutableList<Address>) = send("onGeocode", addresses, HandlerAdapter(3))

	override fun onError(errorMessage: String?) = send("onError", errorMessage, HandlerAdapter(2))

	private fun send(method: String, value: Any?, reply: HandlerAdapter) =
		BasicMessageChannel<Any?>(api.messenger, "${GeocodingCodec.PREFIX}GeocodeListener.$method", api.codec)
			.send(listOf(this, value), reply)
}
