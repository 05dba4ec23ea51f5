/*
 * Exposes one shared GaidHostApiSetup instance as the interface constant DEFAULT.
 */
package app.device;

public interface GaidHostApi {
    public static final GaidHostApiSetup DEFAULT = GaidHostApiSetup.INSTANCE;
}
