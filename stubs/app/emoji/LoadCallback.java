// Stand-in for app.emoji.LoadCallback: part of AndroidX EmojiCompat, renamed, with only the members that the project code calls.
package app.emoji;

public class LoadCallback {
    public void onFailed(Throwable error) {}
}
