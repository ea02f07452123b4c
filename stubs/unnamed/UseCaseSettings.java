// Stand-in for the camera library's use case settings (CameraX UseCaseConfig) under its shrunk name: the option keys
// the stream and frame-rate choosers read from a use case's settings.
package unnamed;

import android.util.Range;

public interface UseCaseSettings {
    ConfigOption OPTION_SESSION_TYPE = new ConfigOption("camerax.core.useCase.sessionType", Integer.class, null);
    ConfigOption OPTION_TARGET_FRAME_RATE = new ConfigOption("camerax.core.useCase.targetFrameRate", Range.class, null);
    ConfigOption OPTION_IS_STRICT_FRAME_RATE_REQUIRED = new ConfigOption("camerax.core.useCase.isStrictFrameRateRequired", Boolean.class, null);
    ConfigOption OPTION_HIGH_RESOLUTION_DISABLED = new ConfigOption("camerax.core.useCase.highResolutionDisabled", Boolean.class, null);
    ConfigOption OPTION_SURFACE_OCCUPANCY_PRIORITY = new ConfigOption("camerax.core.useCase.surfaceOccupancyPriority", Integer.class, null);
}
