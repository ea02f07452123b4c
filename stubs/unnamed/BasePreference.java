// Stand-in for the renamed base of a typed preference: its key and where it is read from; the value is cached.
package unnamed;

public abstract class BasePreference {
    public final String key;
    public final PreferenceSource source;

    public BasePreference(String key, PreferenceSource source) {
        this.key = key;
        this.source = source;
    }

    public abstract Object getValue();

    public abstract Object parse(String inputValue);

    public abstract Object convert(Object inputValue);

    public abstract Object getCachedValue();

    public abstract void setCachedValue(Object inputValue);
}
