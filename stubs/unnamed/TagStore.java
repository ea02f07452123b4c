// Stand-in for the renamed store of registered tag strings.
package unnamed;

import java.util.HashSet;

public class TagStore {
    public static final HashSet entries = new HashSet();
}
