package geocoding

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** The instance manager's weak reference to an instance; it is queued once the instance is collected. */
class WeakInstanceRef(instance: Any, queue: ReferenceQueue<Any>) : WeakReference<Any>(instance, queue)
