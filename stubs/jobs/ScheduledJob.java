// Stand-in for a renamed SDK job that a posted task runs.
package jobs;

public class ScheduledJob {
    public void runJob() {
    }
}
