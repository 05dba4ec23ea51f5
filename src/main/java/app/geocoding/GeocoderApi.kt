package app.geocoding

import android.content.Context
import geocoding.GeocoderHolder
import geocoding.InstanceManagerApi
import io.flutter.plugin.common.BinaryMessenger

/**
 * The geocoding plugin's pigeon API on one messenger: the instances that Dart refers to, the channel that tells Dart
 * which are gone, and the codec that carries instances as their identifiers.
 */
class GeocoderApi(val messenger: BinaryMessenger, val context: Context) {
    val manager = InstanceManagerApi(messenger)
    val instances = GeocoderHolder(this)
    val codec = GeocodingCodec(this)
}
