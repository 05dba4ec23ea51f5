// Stand-in for the Flutter engine's shell arguments: a list of flags.
package io.flutter.embedding.engine;

public class FlutterShellArgs {
}
