/*
 * Adapts a plain function to DataProducer by passing each request to it and returning its result.
 */
package datastore

import app.coroutine.DataProducer
import app.coroutine.DataRequest

class ProducerAdapter(
    val produceNewData: (DataRequest) -> Any?,
) : DataProducer {
    override fun produce(key: DataRequest): Any? = produceNewData(key)
}
