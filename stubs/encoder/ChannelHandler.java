// Stand-in for CameraX's encoder callback (renamed): output-format results and state changes.
package encoder;

import geocoding.GeocodeResult;

public interface ChannelHandler {
    void dispatch(GeocodeResult result);

    void updateState(ChannelState state);
}
