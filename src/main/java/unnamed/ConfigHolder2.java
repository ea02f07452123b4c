/*
 * Wraps one BackgroundTask3 reference that is set at construction and never reassigned.
 */
package unnamed;

public final class ConfigHolder2 {
    public final BackgroundTask3 config;

    public ConfigHolder2(BackgroundTask3 config) {
        this.config = config;
    }
}
