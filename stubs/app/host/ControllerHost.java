// Stand-in for an SDK's controller host (renamed package).
package app.host;

public class ControllerHost {
    public Controller controller;

    public interface Controller {
        boolean isValid(int index);

        void refresh();
    }
}
