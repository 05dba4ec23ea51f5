// Stand-in for the Flutter engine's loader; there is no native library to load here.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
}
