// Stand-in for datatransport's DefaultScheduler under a renamed package: the parts it is built from.
package scheduling;

public class DefaultScheduler {
    public DefaultScheduler(Object executor, Object backends, Object workScheduler, Object store, Object guard) {
    }
}
