// Stands in for Tink's secret-bytes holder (renamed): holds the key material.
package crypto.bytes;

public final class SecretBytes {
    public final KeyMaterial bytes;

    public SecretBytes(KeyMaterial bytes) {
        this.bytes = bytes;
    }
}
