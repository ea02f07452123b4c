// Stand-in for a renamed Play services internal (ApiConstants): whether the availability notification was
// cancelled.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class ApiConstants {
    public static final AtomicBoolean enabled = new AtomicBoolean();
}
