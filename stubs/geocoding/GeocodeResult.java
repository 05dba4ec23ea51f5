// Stand-in for a CameraX merged value holder (renamed): a value and the kind it was made for.
package geocoding;

public final class GeocodeResult {
    public final Object value;
    public final int kind;

    public GeocodeResult(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
