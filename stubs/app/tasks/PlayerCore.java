// Stand-in for app.tasks.PlayerCore: part of Media3 (ExoPlayer's media period queue), renamed, with only the members that the project code calls.
package app.tasks;

public class PlayerCore {
    public Object currentTimeline() { return null; }
}
