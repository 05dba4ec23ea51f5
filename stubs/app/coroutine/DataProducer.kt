// Stands in for an AndroidX DataStore data producer (renamed).
package app.coroutine

interface DataProducer {
    fun produce(key: DataRequest): Any?
}
