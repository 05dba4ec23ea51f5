// Stand-in for app.errors.Failure: part of CameraX's camera2 interop, renamed, with only the members that the project code calls.
package app.errors;

public class Failure {
}
