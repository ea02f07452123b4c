/*
 * Declares the config option for an optional CaptureRequestConfigurator, with null as default.
 */
package unnamed;

public abstract class AppConfigKeys {

    public static final ConfigOption CAPTURE_REQUEST_CONFIGURATOR_OPTION =
            new ConfigOption("camerax.core.appConfig.captureRequestConfigurator", CaptureRequestConfigurator.class, null);
}
