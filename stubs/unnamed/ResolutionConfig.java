// Stand-in for the camera library's output size collector settings (CameraX SupportedOutputSizesCollector state)
// under its shrunk name: the camera's largest size, its full aspect ratio and whether the sensor is landscape.
package unnamed;

import android.util.Size;

public class ResolutionConfig {
    public int width;
    public int height;
    public Object ratio;
    public boolean landscape;

    // The target size of the use case, turned to the sensor's orientation when it is set.
    public Size resolveTargetSize(OptionStore options) {
        Size target = (Size) options.getOption(OptionStore.OPTION_TARGET_SIZE, null);
        if (target == null) return null;
        int rotation = options.getRotation(0);
        boolean portraitTurn = rotation == 1 || rotation == 3;
        return portraitTurn ? new Size(target.getHeight(), target.getWidth()) : target;
    }
}
