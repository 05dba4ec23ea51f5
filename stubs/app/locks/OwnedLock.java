// Stands in for kotlinx-coroutines' Mutex with an owner (internal, renamed).
package app.locks;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class OwnedLock {
    public volatile Object owner;
    public static final AtomicReferenceFieldUpdater<OwnedLock, Object> ownerUpdater = AtomicReferenceFieldUpdater.newUpdater(OwnedLock.class, Object.class, "owner");
    public final Semaphore permits = new Semaphore(0);

    /**
     * Owner ignored; Mutex.unlock throws on a wrong owner.
     */
    public void release(Object owner) {
        permits.release();
    }
}
