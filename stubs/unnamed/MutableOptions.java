// Stand-in for CameraX's MutableOptionsBundle: options that can still be set.
package unnamed;

import java.util.LinkedHashMap;

/**
 * put and insert both just overwrite, without the option priorities CameraX's bundle keeps.
 */
public final class MutableOptions extends ConfigSource2 {
    public MutableOptions(LinkedHashMap options) {
        super(options);
    }

    public static MutableOptions create() {
        return new MutableOptions(new LinkedHashMap());
    }

    public static MutableOptions from(Scheduler3 config) {
        MutableOptions result = create();
        if (config != null) {
            for (Object option : config.listOptions()) {
                result.options.put(option, config.retrieveOption((ConfigOption) option, null));
            }
        }
        return result;
    }

    public void put(ConfigOption option, Object value) {
        options.put(option, value);
    }

    public void insert(ConfigOption option, Object value) {
        options.put(option, value);
    }
}
