// Stands in for camera-pipe's FrameInfo (renamed); a type only.
package app.frame;

import app.pipe.CaptureParams;

public interface CaptureResultData extends CaptureParams {
}
