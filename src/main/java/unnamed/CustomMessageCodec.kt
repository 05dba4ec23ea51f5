/*
 * Extends StandardMessageCodec with type codes 129 to 142. writeValue writes the code byte and
 * then the value's content through writeValue again. readValueOfType reverses this: codes up to
 * 133 read a number and find the enum with that raw value, and higher codes read a list and build
 * the class from its positions. Codes outside the range fall through to the standard codec.
 */
package unnamed

import app.device.AppInfoData
import app.device.DeviceInfoData
import app.device.LoadState
import app.device.NetworkType
import app.device.PlatformViewClassification
import app.device.SessionState
import app.device.StringMatchMode
import app.device.TrackedWebViewState
import app.device.UrlFilterDto
import app.device.ViewRect
import app.device.ViewType
import app.device.WebViewErrorEventData
import app.device.WebViewInjectionConfig
import app.device.WebViewMessageEventData
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * The Clarity pigeon codec: the app.device enums travel as their type code and raw value, the data classes as their
 * type code and field list. Codes: 129 LoadState, 130 NetworkType, 131 SessionState, 132 StringMatchMode, 133 ViewType,
 * 134 DeviceInfoData, 135 AppInfoData, 136 TrackedWebViewState, 137 ViewRect, 138 PlatformViewClassification,
 * 139 UrlFilterDto, 140 WebViewInjectionConfig, 141 WebViewErrorEventData, 142 WebViewMessageEventData.
 */
class CustomMessageCodec(val kind: Int) : StandardMessageCodec() {
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    // The byte is signed, so masking is needed; for example, byte -127 becomes code 129.
    val code = type.toInt() and 0xff
    if (code < 129 || code > 142) return super.readValueOfType(type, buffer)
    // The content is read recursively, so nested custom values, such as the ViewType inside code
    // 138, arrive already decoded.
    val value = readValue(buffer)
    if (code <= 133) {
      // A null content gives null, and so does a raw value that no enum constant has, through
      // firstOrNull.
      val raw = (value as Number?)?.toInt() ?: return null
      return when (code) {
        129 -> LoadState.values().firstOrNull { it.raw == raw }
        130 -> NetworkType.values().firstOrNull { it.raw == raw }
        131 -> SessionState.values().firstOrNull { it.raw == raw }
        132 -> StringMatchMode.values().firstOrNull { it.raw == raw }
        else -> ViewType.values().firstOrNull { it.raw == raw }
      }
    }
    val list = value as List<*>
    // Integers are read through Number because the standard codec decodes small integers as Int
    // and larger ones as Long.
    fun long(i: Int) = (list[i] as Number).toLong()
    fun double(i: Int) = (list[i] as Number).toDouble()
    @Suppress("UNCHECKED_CAST")
    fun <T> items(i: Int) = list[i] as List<T>
    return when (code) {
      134 -> DeviceInfoData(list[0] as String?, list[1] as String?, long(2))
      135 -> AppInfoData(list[0] as String, list[1] as String, list[2] as String)
      136 -> TrackedWebViewState(long(0), long(1))
      137 -> ViewRect(double(0), double(1), double(2), double(3))
      // list[1] is already a ViewType, because the nested code-133 value was decoded during the
      // read.
      138 -> PlatformViewClassification(long(0), list[1] as ViewType, list[2] as Boolean)
      139 -> UrlFilterDto(list[0] as String, list[1] as StringMatchMode)
      140 -> WebViewInjectionConfig(items(0), items(1), list[2] as Boolean, list[3] as Boolean, items(4), items(5))
      141 -> WebViewErrorEventData(list[0] as String, list[1] as String)
      else -> WebViewMessageEventData(long(0), long(1), list[2] as String, long(3))
    }
  }

  override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
    // UrlFilterDto and WebViewErrorEventData are written as explicit field lists; the others use
    // asList. The read side expects the same field order.
    val (code, content) = when (value) {
      is LoadState -> 129 to value.raw
      is NetworkType -> 130 to value.raw
      is SessionState -> 131 to value.raw
      is StringMatchMode -> 132 to value.raw
      is ViewType -> 133 to value.raw
      is DeviceInfoData -> 134 to value.asList()
      is AppInfoData -> 135 to value.asList()
      is TrackedWebViewState -> 136 to value.asList()
      is ViewRect -> 137 to value.asList()
      is PlatformViewClassification -> 138 to value.asList()
      is UrlFilterDto -> 139 to listOf(value.url, value.pattern)
      is WebViewInjectionConfig -> 140 to value.asList()
      is WebViewErrorEventData -> 141 to listOf(value.context, value.message)
      is WebViewMessageEventData -> 142 to value.asList()
      else -> return super.writeValue(stream, value)
    }
    // Only the low eight bits of the code are written, as the type byte.
    stream.write(code)
    // Writing the content through this override keeps the type codes of nested custom values, such
    // as the enums inside the lists.
    writeValue(stream, content)
  }
}
