// Stand-in for the camera library's config pairs of new use cases: each use case's settings (as the extended config)
// with the camera's defaults (none without a camera).
package unnamed;

import android.util.Range;
import java.util.HashMap;
import java.util.List;

public final class UseCaseConfigs {
    private UseCaseConfigs() {
    }

    public static HashMap computeConfigs(List useCases, ConfigMode mode, ConfigFactory factory, Range targetFrameRate, Object streamUseCase) {
        HashMap pairs = new HashMap();
        for (Object item : useCases) {
            CameraUseCase useCase = (CameraUseCase) item;
            pairs.put(useCase, new ConfigPair(useCase.currentConfig, null));
        }
        return pairs;
    }
}
