/*
 * Runnable that stores a target, a context object and two long values, then on run hands them to
 * one of four handlers chosen by kind. The fields are untyped Object, so each branch casts them
 * itself. A target or context of the wrong type for its kind fails with ClassCastException only
 * when the task runs, not when it is built.
 */
package app.async;

import app.pipe.CameraSession;
import app.pipe.CaptureRequestData;
import com.my.tracker.obfuscated.b3_2;
import com.my.tracker.obfuscated.j2_2;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;

public final class DeferredEvent implements Runnable {
    public final int kind;
    public final Object context;
    public final long startTime;
    public final Object target;
    public final long timestamp;

    /**
     * The constructor takes target and context first, then kind, then the two longs.
     */
    public DeferredEvent(Object target, Object context, int kind, long startTime, long timestamp) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.startTime = startTime;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CameraSession) this.target).onTimeRange((CaptureRequestData) this.context, this.startTime, this.timestamp);
                return;
            case 1:
                j2_2.c((j2_2) this.target, (b3_2) this.context, this.startTime, this.timestamp);
                return;
            case 2:
                // Kind 2 passes a String context to the audio renderer event dispatcher; any other
                // kind falls through to the video dispatcher with the same argument shape.
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.target, (String) this.context, this.startTime, this.timestamp);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) this.target, (String) this.context, this.startTime, this.timestamp);
                return;
        }
    }
}
