// Stand-in for CameraX's video setup retry (renamed): its state and the recorder it waits on.
package recorder;

public class RecorderSetup {
    public boolean cancelled;
    public int retryCount;
    public Object inputSource;
    public Object streamConfig;
    public VideoRecorder videoRecorder;

    /** The recorder, as the encoder-session set-up names it. */
    public VideoRecorder getRecorder() {
        return videoRecorder;
    }
}
