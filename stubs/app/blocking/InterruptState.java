// Stands in for kotlinx-coroutines' runInterruptible thread state (internal, renamed).
package app.blocking;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/** States: 0 working, 1 finished, 2 interrupting, 3 interrupted. */
public final class InterruptState implements Function1<Throwable, Unit> {
    public volatile int state;
    public static final AtomicIntegerFieldUpdater<InterruptState> stateUpdater = AtomicIntegerFieldUpdater.newUpdater(InterruptState.class, "state");
    private final Thread thread = Thread.currentThread();
    /**
     * Unlike the library's ThreadState, this stub has no setup step that registers it on a job, so
     * cancelHandle is left for the caller to fill.
     */
    public Object cancelHandle;

    public static void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    public void clearInterrupt() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (stateUpdater.compareAndSet(this, 0, 1)) {
                    if (cancelHandle instanceof DisposableHandle) ((DisposableHandle) cancelHandle).dispose();
                    return;
                }
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else if (current != 2) {
                invalidState(current);
            }
        }
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (stateUpdater.compareAndSet(this, 0, 2)) {
            thread.interrupt();
            state = 3;
        }
        return Unit.INSTANCE;
    }
}
