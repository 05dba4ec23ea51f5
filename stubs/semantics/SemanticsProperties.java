// Stand-in for Compose UI's SemanticsProperties (renamed package): the keys that are read.
package semantics;

public final class SemanticsProperties {
    public static final Object IMAGE = "Image", VIDEO = "Video", FOCUSED = "Focused", ACCESSIBILITY_FOCUSED = "AccessibilityFocused";
}
