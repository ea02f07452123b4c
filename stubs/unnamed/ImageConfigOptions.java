// Stand-in for CameraX's ImageOutputConfig: the output rotation, resolution and aspect ratio options.
package unnamed;

public interface ImageConfigOptions extends CaptureOptions {
    ConfigOption ROTATION = new ConfigOption("camerax.core.imageOutput.appTargetRotation", Integer.class, null);
    ConfigOption OPTION_TARGET_ROTATION = new ConfigOption("camerax.core.imageOutput.targetRotation", Integer.class, null);
    ConfigOption OWNER = new ConfigOption("camerax.core.imageOutput.resolutionSelector", Object.class, null);
    ConfigOption DEFAULT_RESOLUTION = new ConfigOption("camerax.core.imageOutput.defaultResolution", Object.class, null);
    ConfigOption ASPECT_RATIO = new ConfigOption("camerax.core.imageOutput.targetAspectRatio", Integer.class, null);
    ConfigOption SIZE_SELECTOR = new ConfigOption("camerax.core.imageOutput.supportedResolutions", Object.class, null);

    default int getTargetRotation(int valueIfMissing) {
        return (Integer) retrieveOption(OPTION_TARGET_ROTATION, valueIfMissing);
    }

    default int getRotation() {
        return (Integer) retrieveOption(ROTATION, 0);
    }
}
