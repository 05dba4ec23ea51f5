// Stand-in for datatransport's executor module under a renamed package.
package transport;

public final class ExecutorFactory {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory();
}
