// Stand-in for Flutter's PlatformChannel: only the device orientations that the files name.
package io.flutter.embedding.engine.systemchannels;

public class PlatformChannel {
    public enum DeviceOrientation {
        PORTRAIT_UP,
        PORTRAIT_DOWN,
        LANDSCAPE_LEFT,
        LANDSCAPE_RIGHT
    }
}
