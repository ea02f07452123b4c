// Stand-in for CameraX's ReadableConfig / UseCaseConfig: options read through the config it wraps.
package unnamed;

/**
 * Every read goes through getConfig(): the one-argument retrieveOption throws
 * IllegalArgumentException for an absent option, while the two-argument reads give the fallback;
 * forEach only fills an OptionsHolder visitor's options and ignores any other visitor.
 */
public interface CaptureOptions {
    ConfigOption OPTION_UNPACKER = new ConfigOption("camerax.core.useCase.captureConfigUnpacker", Object.class, null);
    ConfigOption TEMPLATE_OPTION = new ConfigOption("camerax.core.useCase.defaultSessionConfig", CaptureSessionConfig.class, null);
    ConfigOption CAPTURE_MODE = new ConfigOption("camerax.core.useCase.captureType", Integer.class, null);
    ConfigOption TEMPLATE_TYPE = new ConfigOption("camerax.core.useCase.sessionConfigTemplateType", Integer.class, null);
    ConfigOption MAX_IMAGES = new ConfigOption("camerax.core.imageAnalysis.imageQueueDepth", Integer.class, null);
    ConfigOption SHOW_PREVIEW = new ConfigOption("camerax.core.useCase.zslDisabled", Boolean.class, null);
    ConfigOption PRIORITY = new ConfigOption("camerax.core.useCase.surfaceOccupancyPriority", Integer.class, null);

    Scheduler3 getConfig();

    default Object retrieve(ConfigOption option, Object valueIfMissing) {
        return getConfig().retrieveOption(option, valueIfMissing);
    }

    default Object retrieveOption(ConfigOption option, Object valueIfMissing) {
        return getConfig().retrieveOption(option, valueIfMissing);
    }

    default Object retrieveOption(ConfigOption option) {
        Scheduler3 config = getConfig();
        if (!config.containsOption(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return config.retrieveOption(option, null);
    }

    default boolean containsOption(ConfigOption option) {
        return getConfig().containsOption(option);
    }

    // The visitor of kind 3 carries an OptionsHolder: every option is copied into it.
    default void forEach(TaggedCallback visitor) {
        if (!(visitor.first instanceof OptionsHolder)) {
            return;
        }
        MutableOptions target = ((OptionsHolder) visitor.first).options;
        for (Object option : getConfig().listOptions()) {
            target.put((ConfigOption) option, retrieve((ConfigOption) option, null));
        }
    }

    // 0 when unset.
    default int getCaptureMode() {
        return (Integer) retrieve(CAPTURE_MODE, 0);
    }

    default int getTemplateType() {
        return (Integer) retrieve(TEMPLATE_TYPE, 0);
    }
}
