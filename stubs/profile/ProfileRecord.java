// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package profile;

public class ProfileRecord {
    public final Object value;

    public ProfileRecord(Object value) {
        this.value = value;
    }
}
