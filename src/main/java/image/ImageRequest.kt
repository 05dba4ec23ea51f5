package image

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** One compression call from Dart: its MethodCall and the Result that answers it once. */
class ImageRequest(val methodCall: MethodCall, result: MethodChannel.Result?) : ResultReplier(result)
