package app.lists;

import util.Equality;

import java.util.List;

/** List equality for the Java pigeon data classes. */
public final class ListHelper {
    public static boolean equal(List<?> first, List<?> second) {
        return Equality.INSTANCE.deepEquals(first, second);
    }
}
