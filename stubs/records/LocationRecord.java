// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package records;

public class LocationRecord {
    public final Object value;

    public LocationRecord(Object value) {
        this.value = value;
    }
}
