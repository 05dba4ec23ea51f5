// Stand-in for an immutable-list builder (renamed Guava-style collect piece).
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListBuilder {
    private final ArrayList<Object> items;

    public ListBuilder(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public ListBuilder add(Object item) {
        // Accepts null items, unlike Guava's ImmutableList.Builder, which throws
        // NullPointerException.
        items.add(item);
        return this;
    }

    public List<Object> build() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
