package app.device;

/**
 * Empty holder exposed as ViewType.Companion. It has no members.
 */
public final class ViewTypeCompanion {
}
