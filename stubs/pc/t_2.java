// Stand-in for pc.t_2: part of kotlinx-serialization, renamed, with only the members that the project code calls.
package pc;

public class t_2 {
    public final java.util.ArrayList<Object> a = new java.util.ArrayList<>();
    public void O(Object tag, kotlinx.serialization.json.JsonElement element) {}
}
