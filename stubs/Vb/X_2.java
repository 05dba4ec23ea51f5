// Stand-in for Vb.X_2: part of kotlinx-coroutines, renamed, with only the members that the project code calls.
package Vb;

public class X_2 {
    public void dispose() {}
}
