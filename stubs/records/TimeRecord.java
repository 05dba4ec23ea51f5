// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package records;

public class TimeRecord {
    public final Object value;

    public TimeRecord(Object value) {
        this.value = value;
    }
}
