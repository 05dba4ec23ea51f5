/*
 * Empty companion type; LoadState keeps one shared instance of it in its Companion field.
 */
package app.device;

public final class LoadStateCompanion {
}
