// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package actions;

public class ActionValue {
    public final Object value;

    public ActionValue(Object value) {
        this.value = value;
    }
}
