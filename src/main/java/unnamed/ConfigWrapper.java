/*
 * Exposes a ConfigSource2 through the capture, image and thread option interfaces, returning it as
 * the backing config and reading the target rotation from it.
 */
package unnamed;

/**
 * Simple wrapper around a {@link ConfigSource2}
 */
public final class ConfigWrapper implements CaptureOptions, ImageConfigOptions, ThreadConfig {
    public final ConfigSource2 config;


    public ConfigWrapper(ConfigSource2 config) {
        this.config = config;
    }

    @Override
    public final Scheduler3 getConfig() {
        return config;
    }

    @Override
    public final int getRotation() {
        return (Integer) retrieveOption(ImageConfigOptions.OPTION_TARGET_ROTATION);
    }

}
