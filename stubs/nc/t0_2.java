// Stand-in for nc.t0_2: part of kotlinx-serialization, renamed, with only the members that the project code calls.
package nc;

public class t0_2 {
    public kotlinx.serialization.KSerializer<?> a;
    public kotlinx.serialization.KSerializer<?> b;
    public kotlinx.serialization.KSerializer<?> c;
}
