// Stand-in for app.collect.FrozenList: part of Guava's ImmutableList, renamed, with only the members that the project code calls.
package app.collect;

public class FrozenList {
    public static FrozenList copyOf(java.util.List<?> items) { return new FrozenList(); }
}
