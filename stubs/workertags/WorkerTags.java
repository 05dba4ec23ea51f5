// Stand-in for WorkManager's log tag of the constraint-tracking worker (renamed).
package workertags;

public class WorkerTags {
    public static final String TAG = "ConstraintTrkngWrkr";
}
