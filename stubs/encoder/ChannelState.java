// Stand-in for a CameraX encoder-internal state value (renamed).
package encoder;

public class ChannelState {
}
