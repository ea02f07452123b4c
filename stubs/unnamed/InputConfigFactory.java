// Stand-in for CameraX's helper that builds a multi-resolution input configuration for reprocessing (API 31+).
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.os.Build;
import java.util.List;

public final class InputConfigFactory {
    public static void requireApi() {
        if (Build.VERSION.SDK_INT < 31) {
            throw new IllegalStateException("Multi-resolution input configurations need Android 12 (API 31)");
        }
    }

    public static MultiResolutionStreamInfo createStreamInfo(int width, int height, String physicalCameraId) {
        return new MultiResolutionStreamInfo(width, height, physicalCameraId);
    }

    public static InputConfiguration create(int format, List<MultiResolutionStreamInfo> streamInfos) {
        return new InputConfiguration(streamInfos, format);
    }
}
