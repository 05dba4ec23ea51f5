// Stand-in for CameraX's audio source callback (renamed): the input it silences.
package recorder;

import audio.AudioInput;

public class AudioSourceCallback {
    public AudioInput audioInput;
}
