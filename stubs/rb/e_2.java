// Stand-in for rb.e_2: part of Ktor's client engine, renamed, with only the members that the project code calls.
package rb;

public class e_2 {
    public I i;
    public K k;
    public static class I { public Object a(Object key, Object factory) { return null; } }
    public static class K { public java.util.Map<Object, Object> b = new java.util.HashMap<>(); }
}
