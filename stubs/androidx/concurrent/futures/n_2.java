// Stands in for androidx.concurrent-futures' SafeFuture (R8-renamed): a future set by its completer.
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;

public class n_2<T> extends CompletableFuture<T> {
}
