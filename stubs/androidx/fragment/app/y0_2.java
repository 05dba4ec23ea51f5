// Stand-in for androidx.fragment.app.y0_2: part of AndroidX Fragment, renamed by the shrinker, with only the members that the project code calls.
package androidx.fragment.app;

public class y0_2 {
    public static void g(android.graphics.Rect a, android.view.View b) {}
}
