// Stand-in for a renamed CameraX holder of an encoder session's completer.
package workdata;

public class WorkDatabaseAccess {
    public Object completer;
}
