package app.geocoding

import android.location.Address
import android.location.Geocoder
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.Locale

/**
 * The geocoding pigeon codec. An Address, Locale or GeocodeListener goes as type 128 with its instance identifier; one
 * that Dart doesn't know yet is added to the instances first and announced with `<class>.pigeon_newInstance`.
 */
class GeocodingCodec(private val api: GeocoderApi) : StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
        if (type == INSTANCE) api.instances.getInstance(readValue(buffer) as Long) else super.readValueOfType(type, buffer)

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        if (value !is Address && value !is Locale && value !is Geocoder.GeocodeListener) return super.writeValue(stream, value)
        val identifier = api.instances.getIdentifierForStrongReference(value) ?: api.instances.addHostCreatedInstance(value).also {
            BasicMessageChannel(api.messenger, "$PREFIX${value.javaClass.simpleName}.pigeon_newInstance", this).send(listOf(it))
        }
        stream.write(INSTANCE.toInt())
        writeValue(stream, identifier)
    }

    companion object {
        const val PREFIX = "dev.flutter.pigeon.geocoding_android."
        const val INSTANCE = 128.toByte()
    }
}
