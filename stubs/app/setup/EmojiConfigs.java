// Stand-in for app.setup.EmojiConfigs: part of AndroidX EmojiCompat, renamed, with only the members that the project code calls.
package app.setup;

public class EmojiConfigs {
    public app.fonts.FontLoader loader;
    public static EmojiConfigs create(android.content.Context context) { return null; }
}
