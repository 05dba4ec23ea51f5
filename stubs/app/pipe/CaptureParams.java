// Stands in for camera-pipe's frame info (renamed); a type only.
package app.pipe;

public interface CaptureParams {
}
