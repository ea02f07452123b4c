// Stand-in for CameraX's OptionsBundle: a fixed set of options.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

public class ConfigSource2 implements Scheduler3 {
    public static final ConfigSource2 EMPTY = new ConfigSource2(new LinkedHashMap());
    public static final ConfigSource2 DEFAULT_SCHEDULER = EMPTY;

    public final LinkedHashMap options;

    public ConfigSource2(LinkedHashMap options) {
        this.options = options;
    }

    // A copy of the config's options; an OptionsBundle that is not mutable is shared.
    public static ConfigSource2 from(Scheduler3 config) {
        if (config != null && config.getClass() == ConfigSource2.class) {
            return (ConfigSource2) config;
        }
        // The copy keeps the source's iteration order and one value per option, while
        // OptionsBundle sorts options by id and keeps each option's priorities.
        LinkedHashMap copy = new LinkedHashMap();
        if (config != null) {
            for (Object option : config.listOptions()) {
                copy.put(option, config.retrieveOption((ConfigOption) option, null));
            }
        }
        return new ConfigSource2(copy);
    }

    public static ConfigSource2 build(MutableOptions options) {
        return from(options);
    }

    @Override
    public boolean containsOption(ConfigOption option) {
        return options.containsKey(option);
    }

    @Override
    public Object retrieveOption(ConfigOption option, Object valueIfMissing) {
        return options.containsKey(option) ? options.get(option) : valueIfMissing;
    }

    public Object retrieve(ConfigOption option, Object valueIfMissing) {
        return retrieveOption(option, valueIfMissing);
    }

    public Object retrieveOption(ConfigOption option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return options.get(option);
    }

    @Override
    public Set listOptions() {
        return options.keySet();
    }
}
