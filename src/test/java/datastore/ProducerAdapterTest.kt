/*
 * Checks that ProducerAdapter calls its lambda afresh on every produce, passing the same request
 * and returning the lambda's result.
 */
package datastore

import app.coroutine.DataRequest
import org.junit.Assert.assertEquals
import org.junit.Test

class ProducerAdapterTest {
    @Test
    fun eachProduceRunsTheLambdaWithTheRequest() {
        val request = DataRequest()
        val seen = ArrayList<DataRequest>()
        val adapter = ProducerAdapter { seen += it; seen.size }
        assertEquals(listOf(1, 2), listOf(adapter.produce(request), adapter.produce(request)))
        assertEquals(listOf(request, request), seen)
    }
}
