/*
 * Surface producer callback that does nothing when a surface becomes available. On cleanup it
 * releases the recorder input source, then clears that source's stored surface reference.
 */
package app.scanner;

import app.recorder.RecorderInputSource;

import io.flutter.view.TextureRegistry;

public final class SurfaceCleanupCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final RecorderInputSource owner;

    public SurfaceCleanupCallback(RecorderInputSource recorderInputSource) {
        this.owner = recorderInputSource;
    }

    @Override // io.flutter.view.TextureRegistry.SurfaceProducer.Callback
    public final void onSurfaceAvailable() {
    }

    @Override // io.flutter.view.TextureRegistry.SurfaceProducer.Callback
    public final void onSurfaceCleanup() {
        this.owner.release();
        // Runs after release, so the surface reference is still set while release executes.
        this.owner.surface.set(null);
    }
}
