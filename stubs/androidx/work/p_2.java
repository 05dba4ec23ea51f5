// Stand-in for WorkManager's retry result (renamed).
package androidx.work;

public class p_2 {
}
