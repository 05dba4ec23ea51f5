package app.device;

/**
 * Empty holder exposed as SessionState.Companion. It has no members.
 */
public final class SessionStateCompanion {
}
