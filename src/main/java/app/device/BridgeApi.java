/*
 * Exposes one shared BridgeApiSetup instance as the interface constant DEFAULT.
 */
package app.device;

public interface BridgeApi {
    public static final BridgeApiSetup DEFAULT = BridgeApiSetup.INSTANCE;
}
