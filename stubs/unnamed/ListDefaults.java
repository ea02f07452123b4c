// Stand-in for a renamed library internal (ListDefaults); only the members the code calls.
package unnamed;

import java.util.List;

public class ListDefaults {
    public static List DEFAULT_LIST;
}
