// Stand-in for xb.D_2: part of Ktor's client engine, renamed, with only the members that the project code calls.
package xb;

public class D_2 {
    public Object key;
    public Object f(Object value) { return value; }
    public void g(Object value, rb.e_2 request) {}
}
