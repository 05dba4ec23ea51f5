// Stand-in for PostHog's session-replay mask flags (renamed package).
package norlavo;

public final class ComposeFilterFlags {
    public static final Object MASK = "ph-mask", NO_MASK = "ph-no-mask";
}
