// Stand-in for CameraX's recorder (renamed): its audio state update.
package recorder;

public class AudioRecorder {
    public void updateAudioState() {
    }
}
