/*
 * Holds one shared StandardMethodCodec built around a CustomMessageCodec created with argument 1.
 */
package app.device;

import io.flutter.plugin.common.StandardMethodCodec;

public abstract class MessageCodecs {
    public static final StandardMethodCodec CODEC = new StandardMethodCodec(new unnamed.CustomMessageCodec(1));
}
