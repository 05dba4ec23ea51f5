package app.geocoding

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/** Registers the channels on which Dart reads the fields of an Address it holds, one per AddressMessageHandler index. */
object AddressApiSetup {
	private val getters = listOf("getAddressLine", "hasLongitude", "getAdminArea", "getCountryCode", "getCountryName",
		"getFeatureName", "getLatitude", "getLocale", "getLocality", "getLongitude", "getMaxAddressLineIndex", "getPhone",
		"getPostalCode", "getPremises", "getSubAdminArea", "getSubLocality", "getSubThoroughfare", "getThoroughfare",
		"getUrl", "hasLatitude")

	fun setUp(binaryMessenger: BinaryMessenger, api: GeocoderApi) {
		getters.forEachIndexed { index, getter ->
			BasicMessageChannel<Any?>(binaryMessenger, "${GeocodingCodec.PREFIX}Address.$getter", api.codec)
				.setMessageHandler(AddressMessageHandler(api, index))
		}
	}
}
