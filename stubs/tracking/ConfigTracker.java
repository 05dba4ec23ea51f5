// Stand-in for a renamed CameraX tracker of its configurator.
package tracking;

public class ConfigTracker {
    public Object configurator;
}
