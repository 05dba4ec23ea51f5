// Stand-in for an R8-merged BidMachine SDK class (renamed d); kind 29 is a pigeon reply handed on to a callback.
package io.bidmachine.ads.networks.adaptiverendering

import io.flutter.plugin.common.BasicMessageChannel

class d_2(private val callback: Any?, private val kind: Int) : BasicMessageChannel.Reply<Any?> {
    /** A list of one value is a success, a longer list (code, message, details) or anything else a failure. */
    override fun reply(reply: Any?) {
        @Suppress("UNCHECKED_CAST")
        (callback as (Result<Unit>) -> Unit)(
            if (reply is List<*> && reply.size <= 1) Result.success(Unit) else Result.failure(IllegalStateException("$reply")),
        )
    }
}
