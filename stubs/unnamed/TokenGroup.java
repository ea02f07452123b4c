// Stand-in for a group of flow tokens that an inset change waits for.
package unnamed;

import java.util.ArrayList;

public class TokenGroup {
    public final ArrayList tokens = new ArrayList();
}
