// Stand-in for WorkManager's failure result (renamed).
package androidx.work;

public class o {
}
