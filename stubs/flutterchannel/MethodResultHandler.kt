// Stands in for a plugin's method-result handler (renamed): answers a Flutter result with its value.
package flutterchannel

import io.flutter.plugin.common.MethodChannel

class MethodResultHandler(@JvmField val value: Any?) {
    fun respond(result: MethodChannel.Result) {
        result.success(value)
    }
}
