/*
 * Pairs a label with an integer priority. The class also defines two constant strings: "0" as
 * TRUE_VALUE and "1" as FALSE_VALUE.
 */
package unnamed;

public final class FlagValue implements Keyed   {
    public static final String TRUE_VALUE;
    public static final String FALSE_VALUE;
    public final String label;
    public final int priority;

    static {
        String tag = Constants.TAG;
        TRUE_VALUE = "0";
        FALSE_VALUE = "1";
    }

    public FlagValue(String str, int i) {
        this.label = str;
        this.priority = i;
    }
}
