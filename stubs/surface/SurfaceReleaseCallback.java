// Stand-in for CameraX's surface-release consumer under a renamed package: releases the surface.
package surface;

import android.view.Surface;
import java.util.function.Consumer;

public class SurfaceReleaseCallback implements Consumer<Object> {
    private final Surface surface;

    public SurfaceReleaseCallback(Surface surface, int kind) {
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        surface.release();
    }
}
