// Stand-in for Vb.J0_2: part of kotlinx-coroutines, renamed, with only the members that the project code calls.
package Vb;

public class J0_2 implements A0_2 {
    public void cancel(java.util.concurrent.CancellationException cause) {}
}
