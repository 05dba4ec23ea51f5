// Stand-in for CameraX's audio source (renamed): its state, stop and restart.
package audio;

public class AudioInput {
    public AudioInputState state = AudioInputState.CONFIGURED;
    public boolean silenced;

    public void moveToState(AudioInputState state) {
        this.state = state;
    }

    public void finishStop() {
    }

    public void restart() {
    }
}
