/*
 * A boolean flag preference holding a fixed default and a current value, both returned boxed
 * through the FlagPreference accessors.
 */
package unnamed;

public final class BooleanPreference extends FlagPreference {
    public final boolean defaultValue;
    /**
     * It is volatile so a value set on one thread is seen by readers on others, and it stays false
     * until setValue runs.
     */
    public volatile boolean value;

    public BooleanPreference(String str, FlagSource flagStore, boolean z) {
        super(str, flagStore);
        this.defaultValue = z;
    }

    @Override
    public final Object getDefaultValue() {
        return Boolean.valueOf(this.defaultValue);
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final void setValue(Object obj) {
        // A non-Boolean argument throws ClassCastException, and null throws NullPointerException
        // on unboxing.
        this.value = ((Boolean) obj).booleanValue();
    }
}
