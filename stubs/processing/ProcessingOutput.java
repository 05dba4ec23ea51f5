// Stand-in for CameraX's surface output (renamed): invalidated when its processor goes away.
package processing;

public class ProcessingOutput {
    public boolean invalid;

    public void invalidate() {
        invalid = true;
    }
}
