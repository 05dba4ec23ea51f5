// Stand-in for app.tasks.QueueUpdater: part of Media3 (ExoPlayer's media period queue), renamed, with only the members that the project code calls.
package app.tasks;

public class QueueUpdater {
    public Monitor monitor;
    public static class Monitor { public app.queue.QueueTracker tracker; public Object player; }
}
