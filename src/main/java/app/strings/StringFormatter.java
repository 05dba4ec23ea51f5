package app.strings;

/** Starts a toString builder with the given pieces. */
public final class StringFormatter {
    public static StringBuilder begin(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
