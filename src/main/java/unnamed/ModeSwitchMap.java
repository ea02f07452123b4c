package unnamed;

// maps enum ordinals to switch case indices
public abstract class ModeSwitchMap {
    public static final int[] switchMap;

    static {
        // Sized by enumOrdinals(2); every entry except index 1 stays 0.
        int[] map = new int[Analytics.ordinalsOf(2).length];

        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime: leave unmapped
        }

        switchMap = map;
    }
}
