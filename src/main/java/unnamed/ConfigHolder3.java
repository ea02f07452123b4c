/*
 * Holds one ActionHolder2, set once at construction and never changed.
 */
package unnamed;

public final class ConfigHolder3 {

    public final ActionHolder2 config;

    public ConfigHolder3(ActionHolder2 config) {
        this.config = config;
    }
}
