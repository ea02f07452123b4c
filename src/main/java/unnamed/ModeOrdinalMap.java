/*
 * Builds a lookup table, sized by Analytics.ordinalsOf(9), that maps an ordinal to a case number.
 */
package unnamed;

public abstract class ModeOrdinalMap {

    public static final int[] MAPPING;

    static {
        // Slot i holds the number for ordinal i. Ordinals 0, 1, 7 and 8 map to i+1, ordinal 6 maps
        // to 3, and ordinals 2 to 5 map to i+2; for example, ordinal 3 gives 5. Any slot left
        // unwritten stays 0.
        int[] iArr = new int[Analytics.ordinalsOf(9).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[6] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[2] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[3] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[4] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[5] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[8] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        MAPPING = iArr;
    }
}
