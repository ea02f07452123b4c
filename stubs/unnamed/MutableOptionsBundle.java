// Stand-in for the camera library's mutable options bundle as the stream-sharing config reads it: options by key.
package unnamed;

import java.util.LinkedHashMap;

public class MutableOptionsBundle {
    public final LinkedHashMap options = new LinkedHashMap();

    // The option's value, or the given default when it is not set.
    public Object b(ry option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }

    public void m(ry option, Object value) {
        options.put(option, value);
    }
}
