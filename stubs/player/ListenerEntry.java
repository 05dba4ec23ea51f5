// Stand-in for a media3 (ExoPlayer) class, renamed: a player listener's entry.
package player;

public final class ListenerEntry {
    public Object listener;
}
