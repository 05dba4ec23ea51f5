// Stands in for Guava's ImmutableIntArray (renamed).
package collect;

public final class FixedIntArray {
    public static final FixedIntArray EMPTY = new FixedIntArray(new int[0]);
    public final int[] array;
    public final int length;

    public FixedIntArray(int[] array) {
        // Keeps the caller's array without copying it, unlike Guava's ImmutableIntArray, whose
        // copyOf copies.
        this.array = array;
        this.length = array.length;
    }
}
