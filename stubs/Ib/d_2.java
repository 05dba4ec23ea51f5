// Stand-in for Ib.d_2: part of Ktor's client engine, renamed, with only the members that the project code calls.
package Ib;

public class d_2 {
    public void e(Object key, Object value) {}
}
