// Stand-in for androidx.fragment.app.Fragment: part of AndroidX Fragment, renamed by the shrinker, with only the members that the project code calls.
package androidx.fragment.app;

public class Fragment {
    public Object getEnterTransitionCallback() { return null; }
}
