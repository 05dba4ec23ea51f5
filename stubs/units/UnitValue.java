// Stands in for a renamed UI-toolkit saver record: holds what was restored.
package units;

public class UnitValue {
    public final Object price;

    public UnitValue(Object price) {
        this.price = price;
    }
}
