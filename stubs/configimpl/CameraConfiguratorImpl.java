// Stand-in for a renamed CameraX configurator: runs the task submitted to it.
package configimpl;

public class CameraConfiguratorImpl {
    public void submit(Runnable task) {
        task.run();
    }
}
