// Stand-in for Vb.w_2: part of kotlinx-coroutines, renamed, with only the members that the project code calls.
package Vb;

public class w_2 {
    public final Throwable cause;
    public w_2(Throwable cause, boolean handled) { this.cause = cause; }
}
