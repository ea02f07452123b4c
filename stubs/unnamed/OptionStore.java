// Stand-in for the camera library's image output settings of a use case (CameraX ImageOutputConfig) under its
// shrunk name: the size options that the output size collector reads.
package unnamed;

import android.util.Size;

import java.util.List;

/**
 * This stub is a class whose options sit in a map it inherits, while CameraX's ImageOutputConfig
 * is an interface.
 */
public class OptionStore extends OutputConfig {
    public static final ConfigOption OPTION_TARGET_ROTATION = new ConfigOption("camerax.core.imageOutput.targetRotation", Integer.class, null);
    public static final ConfigOption OPTION_ASPECT_RATIO = new ConfigOption("camerax.core.imageOutput.targetAspectRatio", Integer.class, null);
    public static final ConfigOption OPTION_TARGET_SIZE = new ConfigOption("camerax.core.imageOutput.targetResolution", Size.class, null);
    public static final ConfigOption OPTION_DEFAULT_SIZE = new ConfigOption("camerax.core.imageOutput.defaultResolution", Size.class, null);
    public static final ConfigOption OPTION_MAX_SIZE = new ConfigOption("camerax.core.imageOutput.maxResolution", Size.class, null);
    public static final ConfigOption OPTION_SIZES_BY_FORMAT = new ConfigOption("camerax.core.imageOutput.supportedResolutions", List.class, null);
    public static final ConfigOption OPTION_CUSTOM_SIZES = new ConfigOption("camerax.core.imageOutput.customOrderedResolutions", List.class, null);
    public static final ConfigOption OPTION_SELECTOR = new ConfigOption("camerax.core.imageOutput.resolutionSelector", SizeSelector.class, null);

    public boolean containsOption(ConfigOption option) {
        return options.containsKey(option);
    }

    public Object requireOption(ConfigOption option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return options.get(option);
    }

    public int getRotation(int valueIfMissing) {
        return (Integer) getOption(OPTION_TARGET_ROTATION, valueIfMissing);
    }
}
