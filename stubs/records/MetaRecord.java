// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package records;

public class MetaRecord {
    public final Object code;

    public MetaRecord(Object code) {
        this.code = code;
    }
}
