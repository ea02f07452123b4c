/*
 * Immutable configuration holder whose constructor stores the alpha flag and selector as given and
 * narrows the two int arguments to bytes.
 */
package unnamed;

public final class ConfigHolder5 {

    public final byte firstValue;
    public final byte secondValue;
    public final boolean autoAlpha;
    public final SelectorOption cameraSelector;

    public ConfigHolder5(
            boolean autoAlpha, int i, int i2, SelectorOption cameraSelector) {
        this.autoAlpha = autoAlpha;
        // The byte cast keeps only the low 8 bits, so 300 becomes 44 and 200 becomes -56.
        this.firstValue = (byte) i;
        this.secondValue = (byte) i2;
        this.cameraSelector = cameraSelector;
    }
}
