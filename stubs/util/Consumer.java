// Stand-in for a consumer interface (renamed).
package util;

public interface Consumer<T> {
    void accept(T value);
}
