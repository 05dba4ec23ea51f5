package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.device.NetworkType

/** The connectivity manager, the registered network callback and the handler its events are posted on. */
class NetworkBridge(context: Context, val kind: Int) {
  @JvmField val connectivityManager: Any? = context.getSystemService(Context.CONNECTIVITY_SERVICE)
  @JvmField var networkCallback: Any? = null
  @JvmField var handler: Any? = null

  /** The network types of the active network, or NONE. */
  fun fetch(): List<NetworkType> {
    val manager = connectivityManager as ConnectivityManager
    return capabilityList(manager.getNetworkCapabilities(manager.activeNetwork))
  }

  companion object {
    /** WIFI, MOBILE, ETHERNET or OTHER per transport of [capabilities]; NONE when there is none. */
    @JvmStatic
    fun capabilityList(capabilities: NetworkCapabilities?): List<NetworkType> {
      if (capabilities == null) return listOf(NetworkType.NONE)
      val types = ArrayList<NetworkType>()
      if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) types.add(NetworkType.WIFI)
      if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) types.add(NetworkType.MOBILE)
      if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) types.add(NetworkType.ETHERNET)
      if (types.isEmpty()) types.add(if (capabilities.transportTypes.isEmpty()) NetworkType.NONE else NetworkType.OTHER)
      return types
    }
  }
}
