// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package records;

public class StateRecord {
    public final Object value;
    public final boolean enabled;

    public StateRecord(Object value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
