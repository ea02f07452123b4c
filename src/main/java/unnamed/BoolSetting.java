/*
 * Boolean setting with a key and a default value; resolve returns the override when one is set,
 * otherwise the default.
 */
package unnamed;

public final class BoolSetting {
    public final boolean defaultValue;
    public final String key;
    public Boolean override;
    public long timestamp;

    public BoolSetting(String key, boolean defaultValue) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public final boolean resolve() {
        return override != null ? override : defaultValue;
    }
}
