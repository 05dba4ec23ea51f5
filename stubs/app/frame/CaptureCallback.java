// Stands in for camera-pipe's frame callback (renamed); a type only.
package app.frame;

public interface CaptureCallback {
}
