package unnamed;

public final class LongSetterAction implements SingleArgFunction {
    public final long value;

    public LongSetterAction(long l) {
        this.value = l;
    }

    /**
     * The argument must be a MutablePreferences; stores the captured value under
     * PreferenceKeys.longValueKey and returns null.
     */
    @Override // unnamed.SingleArgFunction
    public final Object invoke(Object obj) {
        ((MutablePreferences) obj).set(PreferenceKeys.longValueKey, Long.valueOf(this.value));
        return null;
    }
}
