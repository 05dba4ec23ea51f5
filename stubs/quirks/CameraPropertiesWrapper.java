// Stand-in for CameraX camera2's properties wrapper (renamed).
package quirks;

public final class CameraPropertiesWrapper {
    public final Object properties;

    public CameraPropertiesWrapper(Object properties) {
        this.properties = properties;
    }
}
