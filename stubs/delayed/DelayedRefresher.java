// Stand-in for a renamed SDK refresher that a posted task runs after a delay.
package delayed;

public class DelayedRefresher {
    public void refresh() {
    }
}
