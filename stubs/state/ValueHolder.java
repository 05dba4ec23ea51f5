// Stand-in for CameraX's observable value (renamed).
package state;

public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
