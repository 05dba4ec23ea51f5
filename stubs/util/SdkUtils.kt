// Stands in for PostHog's utilities (renamed): attachment check and OTLP attribute lists.
package util

import android.view.View

object SdkUtils {
    @JvmStatic
    fun isAttached(view: View): Boolean = view.isAttachedToWindow

    @JvmStatic
    fun toAttributes(map: Map<String, Any?>): List<Map<String, Any?>> = map.map { (key, value) ->
        val typed = when (value) {
            is Boolean -> "boolValue"
            is Int, is Long -> "intValue"
            is Number -> "doubleValue"
            else -> "stringValue"
        }
        mapOf("key" to key, "value" to mapOf(typed to (if (typed == "stringValue") value.toString() else value)))
    }
}
