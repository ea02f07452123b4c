// Stand-in for the camera library's choice of a session's video stabilization from its use cases' settings, and
// its check for Ultra HDR image capture.
package unnamed;

import java.util.List;

public final class StabilizationModes {
    public static final ConfigOption OPTION_VIDEO_STABILIZATION_MODE = new ConfigOption("camerax.core.useCase.videoStabilizationMode", Integer.class, null);
    public static final ConfigOption OPTION_PREVIEW_STABILIZATION_MODE = new ConfigOption("camerax.core.useCase.previewStabilizationMode", Integer.class, null);
    public static final ConfigOption OPTION_OUTPUT_FORMAT = new ConfigOption("camerax.core.imageCapture.outputFormat", Integer.class, null);

    private StabilizationModes() {
    }

    // Preview stabilization on any use case wins; then video stabilization; unset means off. The mode values are
    // StabilizationMode's: 2 on.
    public static VideoStabilization resolve(List useCases, ConfigLookup lookup) {
        VideoStabilization mode = VideoStabilization.OFF;
        for (Object item : useCases) {
            UseCaseSettings settings = lookup.lookup((CameraUseCase) item);
            if ((Integer) settings.get(OPTION_PREVIEW_STABILIZATION_MODE, 0) == 2) {
                return VideoStabilization.PREVIEW;
            }
            if ((Integer) settings.get(OPTION_VIDEO_STABILIZATION_MODE, 0) == 2) {
                mode = VideoStabilization.ON;
            }
        }
        return mode;
    }

    // Ultra HDR is image capture with output format 1 (JPEG_R).
    public static boolean hasUltraHdr(List useCases) {
        for (Object item : useCases) {
            UseCaseSettings settings = ((CameraUseCase) item).currentConfig;
            if (settings instanceof ImageCaptureSettings && (Integer) settings.get(OPTION_OUTPUT_FORMAT, 0) == 1) {
                return true;
            }
        }
        return false;
    }
}
