// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package records;

public class AddressRecord {
    public final Object value;

    public AddressRecord(Object value) {
        this.value = value;
    }
}
