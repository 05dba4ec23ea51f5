// Stand-in for the Facebook SDK's bolts task and its companion's lambda.
package com.facebook.bolts

import java.util.concurrent.ScheduledFuture

class Task {
    companion object {
        fun b(future: ScheduledFuture<*>?, source: TaskCompletionSource<*>?) {}
    }
}
