// Stand-in for the camera library's feature combination helpers: whether preview stabilization is asked for by an
// attached surface or a new config.
package unnamed;

import java.util.List;

public final class FeatureCombos {
    public static final ConfigOption PREVIEW_KEY = StabilizationModes.OPTION_PREVIEW_STABILIZATION_MODE;

    private FeatureCombos() {
    }

    public static boolean containsStabilizedPreview(List attachedSurfaces, List newConfigs) {
        for (Object item : newConfigs) {
            if ((Integer) ((UseCaseSettings) item).get(PREVIEW_KEY, 0) == 2) {
                return true;
            }
        }
        return false;
    }
}
