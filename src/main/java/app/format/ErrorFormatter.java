package app.format;

/** Ends a toString builder with a value and a suffix. */
public final class ErrorFormatter {
    public static String finish(long value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
