// Stand-in for the ad SDK's renamed media3 SphericalGLSurfaceView: its deferred texture call does nothing here.
package io.bidmachine.media3.exoplayer.video.spherical;

public class SphericalGLSurfaceView {
    public static void b(SphericalGLSurfaceView p0, android.graphics.SurfaceTexture p1) {
    }
}
