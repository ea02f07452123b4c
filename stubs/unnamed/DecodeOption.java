// Stand-in for Glide's Option: a named decode setting with its default value.
package unnamed;

public final class DecodeOption {
    public final String key;
    public final Object defaultValue;

    public DecodeOption(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DecodeOption && key.equals(((DecodeOption) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
