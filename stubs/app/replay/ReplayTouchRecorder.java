// Stand-in for PostHog Android's session-replay touch recorder (renamed): keeps the touches it records.
package app.replay;

import android.view.MotionEvent;

import com.posthog.internal.replay.RRMouseInteraction;

import java.util.ArrayList;
import java.util.List;

public class ReplayTouchRecorder {
    public final ReplayConfig config;
    public boolean isRecording;
    public final List<RRMouseInteraction> touches = new ArrayList<>();

    public ReplayTouchRecorder(ReplayConfig config) {
        this.config = config;
    }

    public void recordTouch(long timestamp, MotionEvent event, RRMouseInteraction type) {
        touches.add(type);
    }
}
