// Stands in for CameraX's MutableStateObservable (renamed): observers get the current value when added and every later one.
package quirks

import java.util.concurrent.Executor

class QuirkObservable(@Volatile private var value: Any?) {
    private val observers = ArrayList<Pair<Executor, QuirkObserver>>()

    fun addObserver(executor: Executor, observer: QuirkObserver) {
        synchronized(observers) { observers.add(executor to observer) }
        val current = value
        executor.execute { observer.onNewData(current) }
    }

    fun setValue(newValue: Any?) {
        value = newValue
        synchronized(observers) { observers.toList() }.forEach { (executor, observer) ->
            executor.execute { observer.onNewData(newValue) }
        }
    }
}
