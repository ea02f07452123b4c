// Stand-in for Glide's Option as used for encoding: a named setting with its default value.
package unnamed;

public final class EncodeOption {
    // An updater that keeps the value as given.
    public static final Object DEFAULT_UPDATER = new Object();
    public static final EncodeOption MARGIN = new EncodeOption("MARGIN", null, DEFAULT_UPDATER);

    public final String key;
    public final Object defaultValue;
    public final Object updater;

    public EncodeOption(String key, Object defaultValue, Object updater) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    public static EncodeOption withDefault(Object defaultValue, String key) {
        return new EncodeOption(key, defaultValue, DEFAULT_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EncodeOption && key.equals(((EncodeOption) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
