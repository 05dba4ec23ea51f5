// Stand-in for emoji2's named thread factory under a renamed package.
package concurrent;

public class NamedThreadFactory implements java.util.concurrent.ThreadFactory {
    private final String name;

    public NamedThreadFactory(String name, int kind) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
