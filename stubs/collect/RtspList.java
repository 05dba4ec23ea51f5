// Stand-in for an immutable list (renamed Guava-style collect piece) used by the RTSP client.
package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RtspList<E> extends AbstractList<E> {
    private final List<E> items;

    public RtspList(List<E> items) {
        this.items = items;
    }

    public static <E> RtspList<E> copyOf(Iterable<? extends E> source) {
        ArrayList<E> copy = new ArrayList<>();
        // Copies null elements as they come, whereas Guava's ImmutableList.copyOf throws
        // NullPointerException on any null.
        for (E item : source) copy.add(item);
        return new RtspList<>(Collections.unmodifiableList(copy));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
