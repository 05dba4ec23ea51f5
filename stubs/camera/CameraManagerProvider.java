// Stand-in for CameraX's camera-manager source (renamed): the context it gets the manager from.
package camera;

import android.content.Context;

public final class CameraManagerProvider {
    public final Context context;

    public CameraManagerProvider(Context context) {
        this.context = context;
    }
}
