// Stand-in for media3's audio-session update (an R8-merged lambda, renamed): hands the session id to the tracker's listener.
package common;

import player.AudioSessionTracker;

public final class AudioSessionUpdate implements Runnable {
    public final AudioSessionTracker tracker;
    public final int audioSessionId;

    public AudioSessionUpdate(AudioSessionTracker tracker, int audioSessionId, int kind) {
        this.tracker = tracker;
        this.audioSessionId = audioSessionId;
    }

    @Override
    public void run() {
        tracker.deliveredSessionId = audioSessionId;
    }
}
