package app.text;

/** Starts a toString builder with a prefix, a value and the next field's label. */
public final class ToStringBuilder {
    public static StringBuilder start(long value, String prefix, String next) {
        return new StringBuilder(prefix).append(value).append(next);
    }
}
