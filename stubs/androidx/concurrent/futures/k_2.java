// Stands in for androidx.concurrent-futures' CallbackToFutureAdapter.Completer (R8-renamed): completes its future.
package androidx.concurrent.futures;

/**
 * Unlike the library's Completer, dropping this one unset never fails its future.
 */
public final class k_2 {
    public final n_2<Object> future;

    public k_2(n_2<Object> future) {
        this.future = future;
    }

    public boolean b(Object value) {
        return future.complete(value);
    }

    public boolean c() {
        return future.cancel(false);
    }

    public boolean d(Throwable exception) {
        return future.completeExceptionally(exception);
    }
}
