// Stand-in for an SDK's value bucket (renamed package).
package app.collection;

public class Bucket {
    public final java.util.List<Object> values = new java.util.ArrayList<>();
}
