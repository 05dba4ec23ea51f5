package geocoding

import android.os.Handler
import android.os.Looper
import app.geocoding.GeocoderApi
import app.tasks2.TaskRunner
import java.lang.ref.ReferenceQueue
import java.util.WeakHashMap

/**
 * The geocoding plugin's instance manager: the objects that Dart refers to by identifier. Dart holds a strong
 * reference to each until it sends removeStrongReference; after that only a weak one is kept, and the cleanup task
 * (TaskRunner kind 14) tells Dart about each instance that was collected.
 */
class GeocoderHolder(val session: GeocoderApi) {
    val strongInstances = HashMap<Long, Any>()
    val weakInstances = HashMap<Long, WeakInstanceRef>()
    val weakIdentifiers = HashMap<WeakInstanceRef, Long>()
    private val identifiers = WeakHashMap<Any, Long>()
    val referenceQueue = ReferenceQueue<Any>()
    val handler = Handler(Looper.getMainLooper())
    val cleanupTask: Runnable = TaskRunner(this, 14)
    val cleanupInterval = 3000L
    var released = false
    private var nextIdentifier = 65536L

    init {
        handler.postDelayed(cleanupTask, cleanupInterval)
    }

    fun addDartCreatedInstance(instance: Any, identifier: Long) = add(instance, identifier)

    fun addHostCreatedInstance(instance: Any): Long = nextIdentifier++.also { add(instance, it) }

    /** The identifier of an instance that is still alive, which Dart holds strongly again once it is sent. */
    fun getIdentifierForStrongReference(instance: Any): Long? {
        val identifier = identifiers[instance] ?: return null
        if (weakInstances[identifier]?.get() !== instance) return null
        strongInstances[identifier] = instance
        return identifier
    }

    fun getInstance(identifier: Long): Any? = weakInstances[identifier]?.get()

    /** Drops Dart's strong reference; the instance stays reachable by identifier until it is collected. */
    fun remove(identifier: Long): Any? = strongInstances.remove(identifier)

    fun release() {
        released = true
        handler.removeCallbacks(cleanupTask)
    }

    private fun add(instance: Any, identifier: Long) {
        val ref = WeakInstanceRef(instance, referenceQueue)
        identifiers[instance] = identifier
        weakInstances[identifier] = ref
        weakIdentifiers[ref] = identifier
        strongInstances[identifier] = instance
    }
}
