// Stand-in for a renamed function interface (Guava's Function).
package base;

public interface Mapper<F, T> {
    T apply(F input);
}
