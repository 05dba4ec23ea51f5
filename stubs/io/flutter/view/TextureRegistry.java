// Stand-in for Flutter's TextureRegistry: surface producers whose surfaces the platform draws into.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    SurfaceProducer createSurfaceProducer();

    interface SurfaceProducer {
        long id();

        void setSize(int width, int height);

        Surface getSurface();

        boolean handlesCropAndRotation();

        void setCallback(Callback callback);

        void release();

        interface Callback {
            void onSurfaceAvailable();

            void onSurfaceCleanup();
        }
    }
}
