// Stand-in for androidx.activity's fully-drawn executor (renamed): the runnable it runs next.
package activity;

public class DrawnReportExecutor {
    public Runnable currentRunnable;
}
