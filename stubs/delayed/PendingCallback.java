// Stand-in for a renamed SDK callback that a posted task invokes.
package delayed;

public class PendingCallback {
    public void invoke() {
    }
}
