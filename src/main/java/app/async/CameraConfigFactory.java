/*
 * Static wrappers that build camera2 output and session configurations and turn off bounds-based
 * width on a StaticLayout builder, each passing its arguments unchanged to one platform call.
 */
package app.async;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.text.StaticLayout;
import android.util.Size;

import java.util.List;

public abstract class CameraConfigFactory {

  public static OutputConfiguration createOutputConfiguration(int format, Size size) {
    return new OutputConfiguration(format, size);
  }

  public static SessionConfiguration createSessionConfiguration(int type, List outputs) {
    // The list holds OutputConfiguration objects such as those from createOutputConfiguration, and
    // type is a SessionConfiguration session type constant.
    return new SessionConfiguration(type, outputs);
  }

  public static void disableBoundsForWidth(StaticLayout.Builder builder) {
    builder.setUseBoundsForWidth(false);
  }
}
