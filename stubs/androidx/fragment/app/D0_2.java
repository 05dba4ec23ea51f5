// Stand-in for androidx.fragment.app.D0_2: part of AndroidX Fragment, renamed by the shrinker, with only the members that the project code calls.
package androidx.fragment.app;

public class D0_2 {
    public Fragment c;
}
