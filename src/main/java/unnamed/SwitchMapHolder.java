/*
 * Lookup table from EncodeMode ordinal to switch case: ordinals 2, 5, 4 and 1 map to cases 1 to 4,
 * and every other ordinal stays 0. Each store is wrapped so that a NoSuchFieldError is ignored.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$EncodeMode = new int[EncodeMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$EncodeMode[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$EncodeMode[5] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$EncodeMode[4] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$unnamed$EncodeMode[1] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
