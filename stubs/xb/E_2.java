// Stand-in for xb.E_2: part of Ktor's client engine, renamed, with only the members that the project code calls.
package xb;

public class E_2 {
    public static Object a;
}
