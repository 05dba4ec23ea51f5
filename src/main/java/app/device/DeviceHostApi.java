/*
 * Exposes one shared DeviceHostApiSetup instance as the interface constant DEFAULT.
 */
package app.device;

public interface DeviceHostApi {
    public static final DeviceHostApiSetup DEFAULT = DeviceHostApiSetup.INSTANCE;
}
