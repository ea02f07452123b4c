// Stand-in for the camera library's camera config (CameraConfig): options by key, read with a default.
package unnamed;

import java.util.HashMap;

public class CameraSettings {
    public final HashMap<ConfigOption, Object> options = new HashMap<>();

    public Object retrieveOption(ConfigOption option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }
}
