// Stands in for androidx.concurrent-futures' CallbackToFutureAdapter.Resolver (R8-renamed).
package androidx.concurrent.futures;

public interface l_2 {
    Object attachCompleter(k_2 completer);
}
