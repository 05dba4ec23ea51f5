// Stands in for an SDK's main-thread handler holder (renamed).
package threading

import android.os.Handler

class MainThreadHandler(@JvmField val handler: Handler)
