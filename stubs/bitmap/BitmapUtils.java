// Stand-in for a Compose UI composable helper (renamed); its drawing is not part of the program.
package bitmap;

public class BitmapUtils {
    public static void render(modifier.ViewModifier modifier, kotlin.jvm.functions.Function1<?, ?> content, runtime.Composer composer, int flags) {
    }
}
