// Stand-in for CameraX's GL surface processor (renamed): its surface outputs.
package opengl;

public class ShareContextHolder {
    public Object outputs;
}
