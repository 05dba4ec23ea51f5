// Stand-in for Vb.A0_2: part of kotlinx-coroutines, renamed, with only the members that the project code calls.
package Vb;

public interface A0_2 {
    void cancel(java.util.concurrent.CancellationException cause);
}
