// Stand-in for the engine's FlutterRenderer: the TextureRegistry. No frames are shown; each producer
// holds a SurfaceTexture-backed Surface, and releasing it calls its callback's onSurfaceCleanup.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import io.flutter.view.TextureRegistry;
import java.util.concurrent.atomic.AtomicLong;

public class FlutterRenderer implements TextureRegistry {
    private final AtomicLong nextId = new AtomicLong();

    @Override
    public SurfaceProducer createSurfaceProducer() {
        return new Producer(nextId.getAndIncrement());
    }

    private static final class Producer implements SurfaceProducer {
        private final long id;
        /**
         * Made detached from any GL texture and never registered with a running engine, so nothing
         * consumes its frames.
         */
        private final SurfaceTexture texture = new SurfaceTexture(false);
        private Surface surface;
        private Callback callback;

        Producer(long id) {
            this.id = id;
        }

        @Override
        public long id() {
            return id;
        }

        @Override
        public void setSize(int width, int height) {
            texture.setDefaultBufferSize(width, height);
        }

        @Override
        public Surface getSurface() {
            if (surface == null) surface = new Surface(texture);
            return surface;
        }

        @Override
        public boolean handlesCropAndRotation() {
            return false;
        }

        @Override
        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void release() {
            if (callback != null) callback.onSurfaceCleanup();
            if (surface != null) surface.release();
            texture.release();
        }
    }
}
