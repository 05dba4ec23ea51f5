// Stands in for a renamed SDK's global listener list, guarded by its lock.
package app.dispatch2;

public class ListenerRegistry {
    public static final Object lock = new Object();
    public static final java.util.ArrayList<Object> listeners = new java.util.ArrayList<>();
}
