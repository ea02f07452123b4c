// Stand-in for the camera library's lookup of a use case's merged config (a lambda over the config pairs): kind 7
// gives the use case's settings merged with its config pair on the camera.
package unnamed;

import java.util.Map;

public class ConfigLookup {
    public final Map configPairs;
    public final CameraDetails cameraInfo;
    public final byte kind;

    public ConfigLookup(Map configPairs, CameraDetails cameraInfo, byte kind) {
        this.configPairs = configPairs;
        this.cameraInfo = cameraInfo;
        this.kind = kind;
    }

    public UseCaseSettings lookup(CameraUseCase useCase) {
        ConfigPair pair = (ConfigPair) configPairs.get(useCase);
        if (pair == null) {
            return useCase.currentConfig;
        }
        return useCase.mergeConfigs(cameraInfo, pair.extendedConfig, pair.cameraConfig);
    }
}
