// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package converters;

public class DetailsAction {
    public final boolean completed;

    public DetailsAction(boolean completed) {
        this.completed = completed;
    }
}
