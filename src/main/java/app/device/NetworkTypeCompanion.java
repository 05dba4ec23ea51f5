package app.device;

/**
 * Empty holder exposed as NetworkType.Companion. It has no members.
 */
public final class NetworkTypeCompanion {
}
