// Stand-in for WorkManager's cancelled-future marker (renamed).
package workfutures;

public class Cancelled {
}
