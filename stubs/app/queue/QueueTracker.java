// Stand-in for app.queue.QueueTracker: part of Media3 (ExoPlayer's media period queue), renamed, with only the members that the project code calls.
package app.queue;

public class QueueTracker {
    public Object items;
    public Object currentId;
    public Object readingId;
    public Object playingId;
    public Object period;
    public static app.media.MediaId findPlaying(Object player, app.collect.FrozenList items, app.media.MediaId currentId, app.tasks.TimelinePeriod period) { return null; }
    public void updateTimelines(Object timeline) {}
}
