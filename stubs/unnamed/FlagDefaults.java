// Stand-in for a renamed Play services / Firebase internal (FlagDefaults); only the members the code calls.
package unnamed;

import java.util.List;

public class FlagDefaults {
    public static int MODE;
    public static List entries;
    public static List values;
}
