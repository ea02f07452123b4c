// Stand-in for the camera library's image capture settings (ImageCaptureConfig): a use case's options by key.
package unnamed;

import android.util.Size;
import java.util.HashMap;

public class ImageCaptureSettings implements UseCaseSettings {
    public static final ConfigOption OPTION_CAPTURE_MODE = new ConfigOption("camerax.core.imageCapture.captureMode", Integer.class, null);
    // ImageFormat.JPEG
    public static final int DEFAULT_INPUT_FORMAT = 256;
    public final HashMap<ConfigOption, Object> options = new HashMap<>();

    @Override
    public Object get(ConfigOption option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }

    @Override
    public boolean contains(ConfigOption option) {
        return options.containsKey(option);
    }

    @Override
    public Object require(ConfigOption option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return options.get(option);
    }

    @Override
    public int getInputFormat() {
        // The format stays JPEG whatever the options hold, while CameraX's ImageCaptureConfig
        // reads it from its input-format option.
        return DEFAULT_INPUT_FORMAT;
    }

    @Override
    public CaptureType getCaptureType() {
        return CaptureType.IMAGE_CAPTURE;
    }

    @Override
    public CaptureType getSessionCaptureType() {
        return CaptureType.IMAGE_CAPTURE;
    }

    @Override
    public int computeTargetRotation(Size size) {
        return 0;
    }
}
