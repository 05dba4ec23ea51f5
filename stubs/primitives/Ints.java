// Stand-in for a Guava-style primitives helper, renamed: an int array as a list.
package primitives;

import java.util.ArrayList;
import java.util.List;

public final class Ints {
    public static List<Integer> asList(int[] values) {
        List<Integer> list = new ArrayList<>();
        for (int value : values) list.add(value);
        return list;
    }
}
