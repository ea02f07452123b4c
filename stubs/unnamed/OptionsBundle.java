// Stand-in for the camera library's options bundle: a fixed copy of a mutable bundle's options.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsBundle {
    public final Map options;

    public OptionsBundle(Map options) {
        this.options = Collections.unmodifiableMap(new LinkedHashMap(options));
    }

    public static OptionsBundle e(MutableOptionsBundle bundle) {
        return new OptionsBundle(bundle.options);
    }
}
