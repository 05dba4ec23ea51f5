// Stand-in for a renamed CameraX holder of a retry's attachment.
package workdata;

public class AccountIdCollectorHolder {
    public Object attachment;
}
