/*
 * Exposes one shared NetworkHostApiSetup instance as the interface constant DEFAULT.
 */
package app.device;

public interface NetworkHostApi {
    public static final NetworkHostApiSetup DEFAULT = NetworkHostApiSetup.INSTANCE;
}
