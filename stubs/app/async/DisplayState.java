// Stand-in for the camera library's display-info cache: the lock and the two cached values.
package app.async;

public class DisplayState {
    public final Object lock = new Object();
    public android.util.Size cachedSize;
    public android.view.Display cachedDisplay;
}
