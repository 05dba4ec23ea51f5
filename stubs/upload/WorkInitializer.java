// Stand-in for datatransport's WorkInitializer under a renamed package.
package upload;

public class WorkInitializer {
    public WorkInitializer(Object executor, Object store, Object workScheduler, Object guard) {
    }
}
