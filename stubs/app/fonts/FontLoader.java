// Stand-in for app.fonts.FontLoader: part of AndroidX EmojiCompat, renamed, with only the members that the project code calls.
package app.fonts;

public class FontLoader {
    public final Object lock = new Object();
    public java.util.concurrent.Executor executor;
    public void load(LoaderCallback callback) {}
}
