// Stand-in for CameraX's encoder states (renamed), in their order.
package encoder;

public enum EncoderState {
    CONFIGURED, STARTED, PAUSED, STOPPING, PENDING_START, PENDING_START_PAUSED, PENDING_RELEASE, ERROR, RELEASED
}
