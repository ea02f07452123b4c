// Stand-in for the camera library's options bundle: a fixed copy of a mutable bundle's options.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ea5 {
    public final Map options;

    public ea5(Map options) {
        this.options = Collections.unmodifiableMap(new LinkedHashMap(options));
    }

    public static ea5 e(fz4 bundle) {
        return new ea5(bundle.options);
    }
}
