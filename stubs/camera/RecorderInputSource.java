// Stand-in for CameraX's SurfaceRequest under a renamed package: its resolution and the surface given to it.
package camera;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class RecorderInputSource {
    public final Size resolution;
    public Surface surface;

    public RecorderInputSource(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Object> onReleased) {
        this.surface = surface;
    }
}
