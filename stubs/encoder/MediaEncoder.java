// Stand-in for CameraX's encoder (renamed): state, log tag, lock, callback handler and its executor.
package encoder;

import java.util.concurrent.Executor;

public class MediaEncoder {
    public EncoderState state = EncoderState.CONFIGURED;
    public final String tag;
    public final Object lock = new Object();
    public ChannelHandler handler;
    public Executor executor;
    public Object input;
    public boolean inputEnded;
    public boolean shouldStopCodec;
    public android.media.MediaCodec mediaCodec;
    public boolean codecStopped;

    public MediaEncoder(String tag, ChannelHandler handler, Executor executor) {
        this.tag = tag;
        this.handler = handler;
        this.executor = executor;
    }

    /** An error moves the encoder to ERROR. */
    public void handleError(int code, String message, Throwable cause) {
        state = EncoderState.ERROR;
    }

    public void updateState(EncoderState state) {
        this.state = state;
    }

    public void resetCodec() {
        codecStopped = false;
    }

    /**
     * Any call moves the state to STARTED, unlike CameraX, where a start while stopping waits as
     * PENDING_START.
     */
    public void start() {
        state = EncoderState.STARTED;
    }

    public void pause() {
        state = EncoderState.PAUSED;
    }

    public void release() {
        state = EncoderState.RELEASED;
    }
}
