// Stand-in for the camera library's use case (UseCase) as the stream spec resolver reads it: its settings, the
// stream spec and resolution it is attached with, and the merge of its settings with the camera's.
package unnamed;

import android.util.Size;

public class CameraUseCase {
    public UseCaseSettings currentConfig;
    public StreamSpecInfo attachedStreamSpec;
    public Size attachedResolution;

    public CameraUseCase(UseCaseSettings currentConfig) {
        this.currentConfig = currentConfig;
    }

    public Size getAttachedResolution() {
        return attachedResolution;
    }

    // The use case's own settings win; the extended and camera defaults have nothing of their own to add here.
    public UseCaseSettings mergeConfigs(CameraDetails cameraInfo, UseCaseSettings extendedConfig, UseCaseSettings cameraConfig) {
        currentConfig = currentConfig != null ? currentConfig : extendedConfig != null ? extendedConfig : cameraConfig;
        return currentConfig;
    }
}
