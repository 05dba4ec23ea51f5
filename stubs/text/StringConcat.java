// Stand-in for an R8-outlined string concatenation.
package text;

public class StringConcat {
    public static String join(String... parts) {
        return String.join("", parts);
    }
}
