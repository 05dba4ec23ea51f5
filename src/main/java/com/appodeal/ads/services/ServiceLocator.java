package com.appodeal.ads.services;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceLocator {

    /**
     * IndexedServiceSupplier indexes 0 and 1 read thirdLazy, so all three lazies hold the one
     * queue built by createQueue.
     */
    public static final Lazy firstLazy = LazyKt.lazy(new IndexedServiceSupplier(0));

    public static final Lazy secondLazy = LazyKt.lazy(new IndexedServiceSupplier(1));

    public static final Lazy thirdLazy = LazyKt.lazy(new IndexedServiceSupplier(2));

    // Both accessors share the single queue held by thirdLazy
    public static final ServiceQueue getPrimary() {
        return (ServiceQueue) thirdLazy.getValue();
    }

    public static final ServiceQueue getSecondary() {
        return (ServiceQueue) thirdLazy.getValue();
    }

    public static final ServiceQueue createQueue() {
        return new ServiceQueue();
    }
}
