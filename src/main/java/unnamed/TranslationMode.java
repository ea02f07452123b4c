/*
 * Two modes whose size is 1 for TRANSLATE and 0 for UNKNOWN, derived from whether the constructor
 * value is nonzero.
 */
package unnamed;

public enum TranslationMode implements Sized
{
    UNKNOWN(0),
    TRANSLATE(1);

    public final boolean enabled;

    private TranslationMode(final int value) {
        this.enabled = (value != 0);
    }

    @Override
    public final int getSize() {
        return this.enabled ? 1 : 0;
    }
}
