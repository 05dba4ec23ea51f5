// Stands in for camera-pipe's RequestMetadata (renamed); a type only.
package app.pipe;

public interface CaptureMetadata extends CaptureParams {
}
