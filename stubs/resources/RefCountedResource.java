// Stand-in for a renamed ref-counted SDK resource.
package resources;

public class RefCountedResource {
    public final Object lock = new Object();
    public boolean closed;
    public long refCount;
    public Throwable failure;

    public void release() {
    }
}
