// Stand-in for emoji2's metadata loader callback under a renamed package.
package bitmap;

public class BitmapUtils {
    /** Also a Compose UI composable helper (renamed); its drawing is not part of the program. */
    public static void render(modifier.ViewModifier modifier, kotlin.jvm.functions.Function1<?, ?> content, runtime.Composer composer, int flags) {
    }
}
