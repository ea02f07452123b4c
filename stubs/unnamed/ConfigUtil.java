// Stand-in for the renamed library class ConfigUtil, with the members that its callers use.
package unnamed;

public final class ConfigUtil {
    // A long system property (kotlinx.coroutines' systemProp): the default when unset, else the value, which must be
    // a number within [min, max].
    public static long systemProp(String name, long defaultValue, long min, long max) {
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
