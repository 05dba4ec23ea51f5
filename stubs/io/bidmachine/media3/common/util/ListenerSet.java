// Stands in for media3's ListenerSet (BidMachine's copy): the event goes to each listener not released.
package io.bidmachine.media3.common.util;

import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(CopyOnWriteArraySet<?> listeners, int eventFlag, Event<?> event) {
        for (Object listener : listeners) ((Event) event).invoke(listener);
    }
}
