// Stand-in for androidx.activity's fully-drawn reporter (renamed): the SDK's deferred step (report, R8-named) is not part of the program and does nothing here.
package activity;

public class ActivityReporter {
    public static void report(ActivityReporter target) {
    }
}
