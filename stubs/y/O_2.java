// Stand-in for an R8-outlined hash-code helper: adds a boolean's hash to a running hash and multiplies.
package y;

public final class O_2 {
    public static int b(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
