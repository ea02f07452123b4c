// Stand-in for the flags library's typed flag (the base of the measurement flags that a flag source makes): its key,
// the source it belongs to, and the value and default that each type keeps.
package unnamed;

public abstract class FlagPreference {
    public final String key;
    public final FlagSource source;

    public FlagPreference(String key, FlagSource source) {
        this.key = key;
        this.source = source;
    }

    public abstract Object getDefaultValue();

    public abstract Object getValue();

    public abstract void setValue(Object value);
}
