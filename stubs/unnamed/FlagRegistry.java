// Stand-in for a renamed Play services / Firebase internal (FlagRegistry); only the members the code calls.
package unnamed;

import java.util.List;

public class FlagRegistry {
    public static List ALL;
}
