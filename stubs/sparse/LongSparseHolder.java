// Stand-in for an SDK's holder of a long-keyed sparse array.
package sparse;

public class LongSparseHolder {
}
