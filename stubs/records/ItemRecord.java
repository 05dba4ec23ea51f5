// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package records;

public class ItemRecord {
    public final Object value;

    public ItemRecord(Object value) {
        this.value = value;
    }
}
