// Stands in for PostHog's main-thread handler (renamed).
package threading

import android.os.Handler
import android.os.Looper

class MainHandler(@JvmField val handler: Handler = Handler(Looper.getMainLooper()))
