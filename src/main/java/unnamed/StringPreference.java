/*
 * String-valued preference: parse returns its input unchanged and convert casts to String. The
 * cache sits in a volatile field, so other threads see the latest write. getValue returns the
 * value given to the constructor, not the cached one.
 */
package unnamed;

public final class StringPreference extends BasePreference {

    @Override
    public final Object getValue() {
        return this.value;
    }

    public StringPreference(String key, PreferenceSource recreator, String value) {
        super(key, recreator);
        this.value = value;
    }

    public final String value;

    @Override
    public final Object parse(String inputValue) {
        return inputValue;
    }

    @Override
    public final Object convert(Object inputValue) {
        return (String) inputValue;
    }

    @Override
    public final Object getCachedValue() {
        return this.cachedValue;
    }

    @Override
    public final void setCachedValue(Object inputValue) {
        this.cachedValue = (String) inputValue;
    }

    public volatile String cachedValue;
}
