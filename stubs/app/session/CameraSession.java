// Stands in for Tink's secret-bytes holder (renamed): holds the key material.
package app.session;

public final class CameraSession {
    public final Object bytes;

    public CameraSession(Object bytes) {
        this.bytes = bytes;
    }
}
