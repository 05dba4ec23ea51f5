// Stand-in for media3's video frame listener (renamed): the player listener it reports to.
package app.dispatch;

import app.media.MediaPlayerListener;

public class VideoFrameNotifier {
    public final MediaPlayerListener listener;

    public VideoFrameNotifier(MediaPlayerListener listener) {
        this.listener = listener;
    }
}
