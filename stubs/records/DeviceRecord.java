// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package records;

public class DeviceRecord {
    public final String name;

    public DeviceRecord(String name) {
        this.name = name;
    }
}
