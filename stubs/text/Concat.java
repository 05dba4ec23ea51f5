// Stand-in for an R8-outlined string concatenation.
package text;

public final class Concat {
    public static String join(String first, String second) {
        return first + second;
    }
}
