/*
 * Static holders for one cached flag and string, plus a shared lock.
 */
package unnamed;

public abstract class CachedSettings {
    public static Boolean cachedFlag;
    public static String cachedValue;
    public static final LockProvider lock = new LockProvider((byte) 3);
}
