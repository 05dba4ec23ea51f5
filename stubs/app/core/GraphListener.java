// Stands in for CameraX's Config.OptionPriority (renamed).
package app.core;

public enum GraphListener {
    ALWAYS_OVERRIDE,
    HIGH_PRIORITY_REQUIRED,
    REQUIRED,
    OPTIONAL
}
