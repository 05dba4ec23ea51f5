// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package records;

public class PayloadRecord {
    public final Object value;

    public PayloadRecord(Object value) {
        this.value = value;
    }
}
