// Stand-in for a renamed function interface (an androidx.arch Function).
package arch;

public interface Transform<I, O> {
    O apply(I input);
}
