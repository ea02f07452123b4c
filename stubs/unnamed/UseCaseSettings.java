// Stand-in for the camera library's use case settings (CameraX UseCaseConfig) under its shrunk name: the option keys
// the stream and frame-rate choosers read from a use case's settings, and the reads they make.
package unnamed;

import android.util.Range;
import android.util.Size;

public interface UseCaseSettings {
    ConfigOption OPTION_SESSION_TYPE = new ConfigOption("camerax.core.useCase.sessionType", Integer.class, null);
    ConfigOption OPTION_TARGET_FRAME_RATE = new ConfigOption("camerax.core.useCase.targetFrameRate", Range.class, null);
    ConfigOption OPTION_IS_STRICT_FRAME_RATE_REQUIRED = new ConfigOption("camerax.core.useCase.isStrictFrameRateRequired", Boolean.class, null);
    ConfigOption OPTION_HIGH_RESOLUTION_DISABLED = new ConfigOption("camerax.core.useCase.highResolutionDisabled", Boolean.class, null);
    ConfigOption OPTION_SURFACE_OCCUPANCY_PRIORITY = new ConfigOption("camerax.core.useCase.surfaceOccupancyPriority", Integer.class, null);

    // The option's value, or the default when it is not set.
    Object get(ConfigOption option, Object defaultValue);

    boolean contains(ConfigOption option);

    // The option's value; throws IllegalArgumentException when it is not set.
    Object require(ConfigOption option);

    // The image format the use case's stream takes (ImageFormat), e.g. 4101 for RAW.
    int getInputFormat();

    CaptureType getCaptureType();

    CaptureType getSessionCaptureType();

    // The rotation (Surface.ROTATION_*) the use case targets for an output of the given size.
    int computeTargetRotation(Size size);
}
