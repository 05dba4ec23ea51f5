// Stands in for Tink's secret bytes (renamed).
package crypto.bytes;

public final class KeyMaterial {
    public final byte[] data;

    public KeyMaterial(byte[] data) {
        this.data = data;
    }
}
