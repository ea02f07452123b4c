/*
 * Holds one YetiConfig, fixed at construction, in a final field.
 */
package unnamed;

public final class YetiWrapper {
    public final YetiConfig config;

    public YetiWrapper(YetiConfig yetiConfig) {
        this.config = yetiConfig;
    }
}
