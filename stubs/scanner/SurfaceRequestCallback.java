// Stand-in for mobile_scanner's surface producer callback for a CameraX surface request.
package scanner;

import camera.RecorderInputSource;
import io.flutter.view.TextureRegistry;

public class SurfaceRequestCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final RecorderInputSource request;

    public SurfaceRequestCallback(RecorderInputSource request) {
        this.request = request;
    }

    @Override
    public void onSurfaceAvailable() {
    }

    @Override
    public void onSurfaceCleanup() {
    }
}
