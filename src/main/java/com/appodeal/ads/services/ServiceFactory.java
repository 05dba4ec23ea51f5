/*
 * Creates a new ServiceImpl on each call to createService. A Lazy over IndexedFactory index 29
 * holds one value, computed on first read.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.IndexedFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceFactory {

    public static final Lazy factoryLazy = LazyKt.lazy(new IndexedFactory(29));

    public static final ServiceImpl createService() {
        return new ServiceImpl();
    }
}
