// Stands in for androidx.core's ContextCompat.registerReceiver (renamed).
package app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

object Receivers {
    /**
     * Always exported here; ContextCompat takes the flags from its caller.
     */
    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED) else context.registerReceiver(receiver, filter)
}
