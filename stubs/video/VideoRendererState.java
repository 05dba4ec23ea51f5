// Stand-in for a media3 video renderer state (renamed): whether a reset is pending.
package video;

public class VideoRendererState {
    public boolean resetPending;
}
