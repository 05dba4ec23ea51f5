// Stand-in for CameraX's audio source states (renamed).
package audio;

public enum AudioInputState {
    CONFIGURED, STARTED, RELEASED
}
