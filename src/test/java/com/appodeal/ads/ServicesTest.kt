/*
 * Checks how the service singletons are wired together. It covers which lazies share one queue,
 * which factories build a fresh object on every call, and which coroutine scopes the targeting
 * params and the UA event manager run in. Identity is compared with assertSame and assertNotSame,
 * reading lazies through value and calling factories directly. The downloader test assigns the
 * shared AppContextProvider context before it creates the downloader, so the order of those two
 * steps matters there.
 */
package com.appodeal.ads

import ac.p_2
import com.appodeal.ads.context.AppContextProvider
import com.appodeal.ads.initializing.CaptureDispatcher
import com.appodeal.ads.nativead.downloader.NativeDownloader
import com.appodeal.ads.nativead.downloader.NativeDownloaderFactory
import com.appodeal.ads.services.IndexedServiceSupplier
import com.appodeal.ads.services.ServiceFactory
import com.appodeal.ads.services.ServiceImpl
import com.appodeal.ads.services.ServiceLocator
import com.appodeal.ads.services.ServiceQueue
import com.appodeal.ads.services.ua.UaEventManager
import com.appodeal.ads.targeting.TargetingFactory
import com.appodeal.ads.targeting.TargetingParams
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    @Test
    fun serviceLocatorAndSupplierShareOneQueue() {
        val queue = ServiceLocator.queueLazy.value as ServiceQueue
        assertSame(queue, ServiceLocator.primaryLazy.value)
        assertSame(queue, ServiceLocator.secondaryLazy.value)
        // Indices 0 and 1 resolve to the same queue the locator lazies hold. Index 2 resolves to a
        // different object, and index 5 to targeting params.
        assertSame(queue, IndexedServiceSupplier(0).invoke())
        assertSame(queue, IndexedServiceSupplier(1).invoke())
        assertNotSame(queue, IndexedServiceSupplier(2).invoke())
        assertTrue(IndexedServiceSupplier(5).invoke() is TargetingParams)
    }

    @Test
    fun serviceFactoryMakesANewServiceEachCallAndTheLazyKeepsOne() {
        // createService builds a new instance on every call, while factoryLazy keeps one.
        assertNotSame(ServiceFactory.createService(), ServiceFactory.createService())
        val service = ServiceFactory.factoryLazy.value as ServiceImpl
        assertSame(service, ServiceFactory.factoryLazy.value)
    }

    @Test
    fun targetingParamsGetTheirOwnNamedScope() {
        // Each createTargetingParams call gets its own scope with a separate Job, named
        // ApdTargetingParams. Every call shares the same capture dispatcher instance.
        val first = TargetingFactory.createTargetingParams()
        val second = TargetingFactory.createTargetingParams()
        assertSame(CaptureDispatcher.INSTANCE, first.dispatcher)
        assertEquals("ApdTargetingParams", first.scope.coroutineContext[CoroutineName]!!.name)
        assertSame(p_2.a, first.scope.coroutineContext[p_2])
        assertNotSame(first.scope.coroutineContext[Job], second.scope.coroutineContext[Job])
        // The targeting lazy returns the same object on each read.
        assertSame(TargetingFactory.targetingLazy.value, TargetingFactory.targetingLazy.value)
    }

    @Test
    fun uaEventManagerRunsInItsNamedScopeOnTheSharedQueue() {
        val manager = UaEventManager.INSTANCE.eventManager
        assertEquals("ApdServicesEventManager", manager.scope.coroutineContext[CoroutineName]!!.name)
        // The manager's queue is the locator's secondary queue, which is the same object as the
        // primary queue according to the first test.
        assertSame(ServiceLocator.getSecondary(), manager.queue)
    }

    @Test
    fun nativeDownloaderUsesTheApplicationContext() {
        // get() without setup gives an Activity whose lifecycle never ran; only its
        // applicationContext is used here.
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).get()
        AppContextProvider.INSTANCE.context = activity
        val downloader = NativeDownloaderFactory.createDownloader()
        // The downloader keeps the application context rather than the Activity assigned to the
        // provider.
        assertSame(activity.applicationContext, downloader.context)
        assertNotNull(NativeDownloaderFactory.downloaderLazy.value as NativeDownloader)
    }
}
