// Stand-in for app.futures.Outcome: part of CameraX's camera2 interop, renamed, with only the members that the project code calls.
package app.futures;

public class Outcome {
}
