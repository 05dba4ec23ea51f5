// Stand-in for androidx.core.app.b_2: part of AndroidX Core (ActivityCompat), renamed by the shrinker, with only the members that the project code calls.
package androidx.core.app;

public class b_2 {
    public static void e(android.app.Activity activity, String[] permissions, int requestCode) { activity.requestPermissions(permissions, requestCode); }
}
