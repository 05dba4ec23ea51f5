package channel

import io.flutter.plugin.common.MethodChannel

/** Carries a Flutter result to the runnable that answers it. */
class ResultWrapper(val delegate: MethodChannel.Result)
