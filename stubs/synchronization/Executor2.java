// Stand-in for datatransport's SynchronizationGuard (renamed package): runs a critical section.
package synchronization;

public interface Executor2 {
    Object runCritical(Object section);
}
