/*
 * Creates two typed tag keys once, in the static initializer, through TagKeys.createKey, each with
 * a string name and the Kotlin class of the value the tag carries.
 */
package app.async;

import app.core.CameraControl;
import app.keys.TagKeys;
import app.pipe.TagKey;

import java.util.HashMap;

import kotlin.jvm.internal.Reflection;

public abstract class CameraTags {

  public static final TagKey TAG_BUNDLE;

  public static final TagKey CAMERA_STATE_TAG;

  static {
    HashMap registry = TagKey.registry;
    TAG_BUNDLE = TagKeys.createKey("camerax.tag_bundle", Reflection.getOrCreateKotlinClass(CameraControl.class));
    // The state tag carries an Integer value.
    CAMERA_STATE_TAG = TagKeys.createKey("use_case_camera_state.tag", Reflection.getOrCreateKotlinClass(Integer.class));
  }
}
