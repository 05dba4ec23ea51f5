// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package records;

public class HeaderRecord {
    public final Object id;

    public HeaderRecord(Object id) {
        this.id = id;
    }
}
