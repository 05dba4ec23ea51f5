// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package values;

public class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
