// Stand-in for vb.d_2: part of Ktor's client engine, renamed, with only the members that the project code calls.
package vb;

public class d_2 {
    public void close() {}
}
