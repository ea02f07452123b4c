// Stand-in for the camera library's implementation options of a stream spec (extra capture request options).
package unnamed;

import java.util.HashMap;

public class ImplementationOptions {
    public final HashMap<ConfigOption, Object> options = new HashMap<>();
}
