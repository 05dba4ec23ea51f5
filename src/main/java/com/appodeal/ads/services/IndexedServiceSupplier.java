/*
 * Maps an integer index to a service-producing call and serves as the Function0 initializer for
 * Kotlin Lazy values. Each Lazy passes its own index, and invoke dispatches on it, so the Lazy
 * decides when and how often the call runs. Indexes 0 to 2 form a chain: 0 and 1 return the queue
 * cached by ServiceLocator.queueLazy, which index 2 fills.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.storage.LocalStorage;
import com.appodeal.ads.storage.SessionStorage;
import com.appodeal.ads.targeting.TargetingFactory;
import com.appodeal.ads.utils.app.AppUtils;
import com.appodeal.ads.utils.debug.DebugRegistry;
import com.appodeal.ads.utils.tracker.TrackerFactory;
import com.appodeal.consent.ConsentManager;
import com.appodeal.consent.cache.u_2;
import com.moloco.sdk.internal.ortb.model.D_2;
import com.moloco.sdk.internal.ortb.model.t_2;

import kotlin.jvm.functions.Function0;

public final class IndexedServiceSupplier implements Function0 {
    /**
     * Fixed at construction and selects the switch branch, so one instance always produces its
     * value from the same call.
     */
    public final int index;

    public IndexedServiceSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Explicit cases run from 0 to 28. Any other index, including negatives and 29 or above,
        // lands in the default branch.
        switch (this.index) {
            case 0:
                // Cases 0 and 1 go through ServiceLocator to queueLazy, so they reuse the queue
                // that case 2 creates instead of building a new one.
                return ServiceLocator.getPrimary();
            case 1:
                return ServiceLocator.getSecondary();
            case 2:
                // Builds a new ServiceQueue on every call, so the queue is shared only because
                // queueLazy runs this call once.
                return ServiceLocator.createQueue();
            case 3:
                return SessionStorage.get();
            case 4:
                return LocalStorage.create();
            case 5:
                // TargetingFactory.targetingLazy uses index 5, so its value comes from this call.
                return TargetingFactory.createTargetingParams();
            case 6:
                return AppUtils.getAppInfo();
            case 7:
                return AppUtils.getPackageInfo();
            case 8:
                return DebugRegistry.createLogger();
            case 9:
                return DebugRegistry.createNetworkLogger();
            case 10:
                return DebugRegistry.createAdTypeLogger();
            case 11:
                return DebugRegistry.createSettings();
            case 12:
                return DebugRegistry.createSessionLogger();
            case 13:
                return TrackerFactory.createTracker();
            case 14:
                return TrackerFactory.createEventTracker();
            case 15:
                return ConsentManager.b();
            case 16:
                return ConsentManager.a();
            case 17:
                return u_2.b();
            case 18:
                return com.moloco.sdk.acm.http.b_2.b();
            case 19:
                return com.moloco.sdk.acm.http.c_2.a();
            case 20:
                return com.moloco.sdk.internal.d_2.c();
            case 21:
                return com.moloco.sdk.internal.h_2.b();
            case 22:
                return com.moloco.sdk.internal.ortb.c_2.b();
            case 23:
                return D_2.b();
            case 24:
                return t_2.b();
            case 25:
                return com.moloco.sdk.internal.p_2.d();
            case 26:
                return com.moloco.sdk.internal.p_2.e();
            case 27:
                return com.moloco.sdk.internal.p_2.f();
            case 28:
                return com.moloco.sdk.internal.p_2.b();
            default:
                return com.moloco.sdk.internal.p_2.a();
        }
    }
}
