// Stand-in for the camera library's option priority (Config.OptionPriority).
package unnamed;

public enum OptionLevel {
    ALWAYS_OVERRIDE,
    HIGH_PRIORITY_REQUIRED,
    REQUIRED,
    OPTIONAL
}
