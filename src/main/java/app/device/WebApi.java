/*
 * Exposes one shared WebApiSetup instance as the interface constant DEFAULT.
 */
package app.device;

public interface WebApi {
    public static final WebApiSetup DEFAULT = WebApiSetup.INSTANCE;
}
