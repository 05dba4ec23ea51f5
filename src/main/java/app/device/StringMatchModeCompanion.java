package app.device;

/**
 * Empty holder exposed as StringMatchMode.Companion. It has no members.
 */
public final class StringMatchModeCompanion {
}
