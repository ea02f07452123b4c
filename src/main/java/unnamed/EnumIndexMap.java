/*
 * Static int table sized by Analytics.ordinalsOf(16); slot 0 holds 1, slot 1 holds 2, and every
 * other slot stays 0.
 */
package unnamed;

public abstract class EnumIndexMap {
    public static final int[] INDEX_MAP = new int[Analytics.ordinalsOf(16).length];

    static {
        try {
            INDEX_MAP[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            INDEX_MAP[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
