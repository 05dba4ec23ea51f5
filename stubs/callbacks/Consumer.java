// Stand-in for a renamed consumer interface.
package callbacks;

public interface Consumer<T> {
    void accept(T value);
}
