// Stand-in for datatransport's Uploader under a renamed package.
package upload;

public class Uploader {
    public Uploader(Object context, Object backends, Object store, Object workScheduler, Object executor, Object guard, Object clock) {
    }
}
