// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package records;

public class EventRecord {
    public final int action;

    public EventRecord(int action) {
        this.action = action;
    }
}
