// Stand-in for app.startup.EmojiStartupTask: part of AndroidX EmojiCompat, renamed, with only the members that the project code calls.
package app.startup;

public class EmojiStartupTask {
    public android.content.Context context;
}
