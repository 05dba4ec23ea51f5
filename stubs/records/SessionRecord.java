// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package records;

public class SessionRecord {
    public final Object value;

    public SessionRecord(Object value) {
        this.value = value;
    }
}
