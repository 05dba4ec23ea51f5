// Stands in for CameraX's Config.OptionPriority (renamed).
package app.core;

public enum OptionPriority {
    ALWAYS_OVERRIDE,
    HIGH_PRIORITY_REQUIRED,
    REQUIRED,
    OPTIONAL
}
