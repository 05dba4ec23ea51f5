// Stand-in for Vb.q0_2: part of kotlinx-coroutines, renamed, with only the members that the project code calls.
package Vb;

public class q0_2 {
    public void V() {}
}
