// Stand-in for a renamed pair.
package pairs;

public final class ValuePair {
    public Object first;
    public Object second;
}
