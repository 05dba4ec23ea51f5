// Stand-in for CameraX's video recorder internals (renamed): the audio source and its audio stream over an AudioRecord.
package audio;

import android.media.AudioRecord;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioRecordingSource {
    public static class AudioStream {
        public final AudioRecord audioRecord;
        public final AtomicBoolean started = new AtomicBoolean();
        public boolean released;
        public recorder.AudioDataCallback callback;
        public Executor callbackExecutor;
        public AudioRecordingCallback recordingCallback;

        public AudioStream(AudioRecord audioRecord) {
            this.audioRecord = audioRecord;
        }

        public void ensureNotReleased() {
            if (released) throw new IllegalStateException("AudioStream has been released.");
        }
    }

    public final AudioStream audioStream;

    public AudioRecordingSource(AudioStream audioStream) {
        this.audioStream = audioStream;
    }
}
