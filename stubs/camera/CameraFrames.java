// Stand-in for the camera device's frame stream: no camera hardware runs here. An opened camera
// delivers the picture named by the system property "camera.frames" as NV21 frames, ten a second,
// on its own thread until it is closed.
package camera;

import com.google.mlkit.vision.common.InputImage;
import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;

public class CameraFrames implements Closeable {
    public interface FrameListener {
        void onFrame(byte[] nv21, int width, int height);
    }

    public final int width;
    public final int height;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "camera-frames");
        thread.setDaemon(true);
        return thread;
    });

    private CameraFrames(byte[] nv21, int width, int height, FrameListener listener) {
        this.width = width;
        this.height = height;
        timer.scheduleWithFixedDelay(() -> listener.onFrame(nv21.clone(), width, height), 0, 100, TimeUnit.MILLISECONDS);
    }

    /** Opens the camera; fails when no readable picture is set. */
    public static CameraFrames open(String cameraId, FrameListener listener) throws IOException {
        String path = System.getProperty("camera.frames");
        if (path == null) throw new IOException("camera " + cameraId + " has no picture: set camera.frames");
        BufferedImage picture = ImageIO.read(new File(path));
        if (picture == null) throw new IOException("not a picture: " + path);
        int width = picture.getWidth() & ~1;
        int height = picture.getHeight() & ~1;
        byte[] nv21 = new byte[width * height * 3 / 2];
        InputImage.luminance(picture, width, height, nv21);
        java.util.Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        return new CameraFrames(nv21, width, height, listener);
    }

    @Override
    public void close() {
        timer.shutdownNow();
    }
}
