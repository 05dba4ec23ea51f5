// Stand-in for a renamed consumer interface of a concurrency library.
package concurrent;

public interface Sink<T> {
    void accept(T value);
}
