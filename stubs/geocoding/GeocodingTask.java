// Stand-in for an R8-merged CameraX task (kind 29 re-applies a tracked configuration).
package geocoding;

public class GeocodingTask implements Runnable {
    public GeocodingTask(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
