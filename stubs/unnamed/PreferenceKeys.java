// Stand-in for a renamed library internal (PreferenceKeys); only the members the code calls.
package unnamed;

public class PreferenceKeys {
    public static final StringHolder longValueKey = new StringHolder("longValueKey");
}
