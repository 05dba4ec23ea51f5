package com.appodeal.ads.targeting;

import Vb.F_2;
import Vb.G_2;
import Vb.K_2;
import Vb.L0_2;
import Vb.V_2;

import ac.p_2;

import cc.f_2;

import com.appodeal.ads.initializing.CaptureDispatcher;
import com.appodeal.ads.services.IndexedServiceSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

public abstract class TargetingFactory {

    /**
     * Index 5 makes IndexedServiceSupplier call createTargetingParams. This lazy therefore holds
     * the single shared instance.
     */
    public static final Lazy targetingLazy = LazyKt.lazy(new IndexedServiceSupplier(5));

    /**
     * A direct call creates a new coroutine scope and params object every time.
     */
    public static final TargetingParams createTargetingParams() {
        CaptureDispatcher instance = CaptureDispatcher.INSTANCE;
        L0_2 complete = K_2.d();
        f_2 defaultDispatcher = V_2.a;
        Fb.a_2 coroutineScope = G_2.a(CoroutineContext.Element.DefaultImpls.plus(complete, p_2.a).plus(new F_2("ApdTargetingParams")));
        return new TargetingParams(instance, coroutineScope);
    }
}
