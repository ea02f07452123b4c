/*
 * Builds an int table sized by Analytics.ordinalsOf(16), where index 5 maps to 1 and every other
 * slot stays 0.
 */
package unnamed;

public abstract class IndexTable {
    public static final int[] ordinals;

    static {
        int[] iArr = new int[Analytics.ordinalsOf(16).length];
        try {
            iArr[5] = 1;
        } catch (NoSuchFieldError e) {
        }
        ordinals = iArr;
    }
}
