// Stand-in for androidx.fragment.app.e_2: part of AndroidX Fragment, renamed by the shrinker, with only the members that the project code calls.
package androidx.fragment.app;

public class e_2 {
    public C c;
    public static class C { public A a; }
    public static class A { public void c(e_2 operation) {} }
}
