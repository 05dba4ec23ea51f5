// Stand-in for the camera library's renamed audio-stream recording callback: the platform's recording
// configuration changes reach it; nothing here acts on them.
package audio;

import android.media.AudioManager;

public class AudioRecordingCallback extends AudioManager.AudioRecordingCallback {
    public final Object audioStream;

    public AudioRecordingCallback(Object audioStream) {
        this.audioStream = audioStream;
    }
}
