// Stand-in for a string joiner (renamed Guava-style piece).
package text;

import java.util.List;

public final class Joiner {
    private final String separator;

    public Joiner(String separator) {
        this.separator = separator;
    }

    public String join(List<?> parts) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) out.append(separator);
            // A null part appends "null" here, whereas Guava's Joiner throws NullPointerException.
            out.append(parts.get(i));
        }
        return out.toString();
    }
}
