/*
 * Checks the shared HTTP client configurations and the request processor factory, with no Android
 * runtime. Each config is read through its lazy holder, then its Content-Type header, encoders and
 * decoders are compared with lists, so the order within each list matters. The processor test
 * creates two processors to separate the collaborators they share from those made new for each
 * processor.
 */
package com.appodeal.ads

import com.appodeal.ads.context.AppContextProvider
import com.appodeal.ads.network.encoders.PlainTextEncoder
import com.appodeal.ads.network.encoders.ProtobufEncoder
import com.appodeal.ads.network.httpclients.HttpClientConfig
import com.appodeal.ads.network.httpclients.HttpClientConfigs
import com.appodeal.ads.networking.processors.RequestProcessor
import com.appodeal.ads.networking.processors.RequestProcessorFactory
import com.appodeal.ads.services.ServiceLocator
import com.appodeal.ads.services.ua.UaEventManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class NetworkingTest {
    @Test
    fun httpClientConfigsSetContentTypeAndEncoders() {
        val json = HttpClientConfigs.jsonConfigLazy.value as HttpClientConfig
        // The JSON config sets only the JSON content type and has empty encoder and decoder lists.
        assertEquals(mapOf("Content-Type" to listOf("application/json; charset=UTF-8")), json.headers)
        assertEquals(emptyList<Any>(), json.encoders)
        assertEquals(emptyList<Any>(), json.decoders)
        val protobuf = HttpClientConfigs.protobufConfigLazy.value as HttpClientConfig
        assertEquals(listOf("application/x-protobuf"), protobuf.headers["Content-Type"])
        assertEquals(listOf(ProtobufEncoder.INSTANCE), protobuf.encoders)
        assertEquals(listOf(ProtobufEncoder.INSTANCE), protobuf.decoders)
        val text = HttpClientConfigs.textConfigLazy.value as HttpClientConfig
        assertEquals(listOf("text/plain; charset=UTF-8"), text.headers["Content-Type"])
        // The text config encodes with the protobuf encoder first and plain text second, but
        // decodes with protobuf only.
        assertEquals(listOf(ProtobufEncoder.INSTANCE, PlainTextEncoder.INSTANCE), text.encoders)
        assertEquals(listOf(ProtobufEncoder.INSTANCE), text.decoders)
        // A second read of the lazy returns the same instance, so the config is built only once.
        assertSame(text, HttpClientConfigs.textConfigLazy.value)
    }

    @Test
    fun requestProcessorsShareTheIndexProviderButNotThePrivacyProvider() {
        val first = RequestProcessorFactory.createProcessor()
        val second = RequestProcessorFactory.createProcessor()
        // Every processor reuses one index provider but gets a privacy provider of its own.
        assertSame(first.indexProvider, second.indexProvider)
        assertNotSame(first.privacyProvider, second.privacyProvider)
        assertSame(AppContextProvider.INSTANCE, first.contextProvider)
        // The UA event manager queues on the locator's primary queue. ServicesTest shows that the
        // primary and secondary lazies hold the same queue object.
        assertSame(ServiceLocator.getPrimary(), UaEventManager.INSTANCE.eventManager.queue)
        assertSame(UaEventManager.INSTANCE, first.uaEventManager)
        // factoryLazy caches one processor, and every read returns it.
        val lazy = RequestProcessorFactory.factoryLazy.value as RequestProcessor
        assertSame(lazy, RequestProcessorFactory.factoryLazy.value)
    }
}
