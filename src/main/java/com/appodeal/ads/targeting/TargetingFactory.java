/*
 * Builds TargetingParams from the CaptureDispatcher singleton and a dedicated coroutine scope.
 * targetingLazy uses index 5 of IndexedServiceSupplier, which calls createTargetingParams, so the
 * lazy keeps a single instance.
 */
package com.appodeal.ads.targeting;

import ac.p_2;

import com.appodeal.ads.initializing.CaptureDispatcher;
import com.appodeal.ads.services.IndexedServiceSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public abstract class TargetingFactory {

    public static final Lazy targetingLazy = LazyKt.lazy(new IndexedServiceSupplier(5));

    public static final TargetingParams createTargetingParams() {
        CaptureDispatcher instance = CaptureDispatcher.INSTANCE;
        // A parentless SupervisorJob keeps one failing child coroutine from cancelling the rest of
        // the scope. The CoroutineName labels the scope's coroutines in debug output.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(job, p_2.a).plus(new CoroutineName("ApdTargetingParams")));
        return new TargetingParams(instance, coroutineScope);
    }
}
