// Stand-in for app.fonts.LoaderCallback: part of AndroidX EmojiCompat, renamed, with only the members that the project code calls.
package app.fonts;

public class LoaderCallback {
    public LoaderCallback(app.emoji.LoadCallback callback, java.util.concurrent.ThreadPoolExecutor executor) {}
}
