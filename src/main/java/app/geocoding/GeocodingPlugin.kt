package app.geocoding

import geocoding.InstanceManagerApi
import io.flutter.embedding.engine.plugins.FlutterPlugin

/** The geocoding plugin: Dart looks up addresses through the platform Geocoder and reads their fields. */
class GeocodingPlugin : FlutterPlugin {
	var api: GeocoderApi? = null

	override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
		val api = GeocoderApi(binding.binaryMessenger, binding.applicationContext).also { this.api = it }
		InstanceManagerApi.setUp(binding.binaryMessenger, api.instances)
		AddressApiSetup.setUp(binding.binaryMessenger, api)
		GeocoderApiSetup.setUp(binding.binaryMessenger, api)
	}

	override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
		api?.instances?.release()
		api = null
	}
}
