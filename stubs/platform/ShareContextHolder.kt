// Stand-in for the share plugin's context holder (renamed): the current activity and the application context.
package platform

import android.app.Activity

class ShareContextHolder(@JvmField val applicationContext: Any?, @JvmField var activity: Activity?)
