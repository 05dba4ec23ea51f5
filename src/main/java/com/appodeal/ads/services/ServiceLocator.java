package com.appodeal.ads.services;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceLocator {

    /**
     * IndexedServiceSupplier indexes 0 and 1 read queueLazy, so all three lazies hold the one
     * queue built by createQueue.
     */
    public static final Lazy primaryLazy = LazyKt.lazy(new IndexedServiceSupplier(0));

    public static final Lazy secondaryLazy = LazyKt.lazy(new IndexedServiceSupplier(1));

    public static final Lazy queueLazy = LazyKt.lazy(new IndexedServiceSupplier(2));

    // Both accessors share the single queue held by queueLazy
    public static final ServiceQueue getPrimary() {
        return (ServiceQueue) queueLazy.getValue();
    }

    public static final ServiceQueue getSecondary() {
        return (ServiceQueue) queueLazy.getValue();
    }

    public static final ServiceQueue createQueue() {
        return new ServiceQueue();
    }
}
