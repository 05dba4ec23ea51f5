// Stand-in for Ab.d_2: part of kotlinx-coroutines, renamed, with only the members that the project code calls.
package Ab;

public class d_2 {
    public Object e;
}
