// Stand-in for a Guava-style collection helper, renamed: immutable copies of lists.
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ImmutableSeq {
    public static <T> List<T> copyOf(Collection<? extends T> items) {
        return Collections.unmodifiableList(new ArrayList<T>(items));
    }

    public static <T> List<T> copyOfList(List<? extends T> items) {
        return copyOf(items);
    }
}
