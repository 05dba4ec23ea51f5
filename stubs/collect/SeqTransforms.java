// Stand-in for a Guava-style collection helper, renamed: a list mapped through a function.
package collect;

import base.Mapper;
import java.util.ArrayList;
import java.util.List;

public final class SeqTransforms {
    public static <F, T> List<T> transform(List<F> items, Mapper<? super F, ? extends T> function) {
        List<T> result = new ArrayList<>();
        for (F item : items) result.add(function.apply(item));
        return result;
    }
}
