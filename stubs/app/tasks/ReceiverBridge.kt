// Stands in for media3's NetworkTypeObserver receiver (renamed): kind 1 reports the network type to its observer.
package app.tasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.util.ResultCache

class ReceiverBridge(@JvmField val owner: Any?, @JvmField val kind: Int) : BroadcastReceiver() {
    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // media3's types: 1 offline, 2 wifi, 3 cellular, 7 ethernet, 8 other.
        val type = when {
            info == null || !info.isConnected -> 1
            info.type == ConnectivityManager.TYPE_WIFI -> 2
            info.type == ConnectivityManager.TYPE_MOBILE -> 3
            info.type == ConnectivityManager.TYPE_ETHERNET -> 7
            else -> 8
        }
        ResultCache.setState(type, owner as ResultCache)
    }
}
