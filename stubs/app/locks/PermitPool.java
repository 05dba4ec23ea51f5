// Stands in for kotlinx-coroutines' Semaphore (internal, renamed).
package app.locks;

import java.util.concurrent.Semaphore;

public class PermitPool {
    public final Semaphore permits = new Semaphore(0);

    public void releasePermit() {
        permits.release();
    }
}
