// Stand-in for CameraX's image format helpers.
package unnamed;

import android.graphics.ImageFormat;

public final class ImageFormats {
    private ImageFormats() {
    }

    public static boolean isJpeg(int format) {
        return format == ImageFormat.JPEG || format == ImageFormat.JPEG_R;
    }

    public static String formatName(int format) {
        switch (format) {
            case ImageFormat.JPEG:
                return "JPEG";
            case ImageFormat.JPEG_R:
                return "JPEG_R";
            case ImageFormat.YUV_420_888:
                return "YUV_420_888";
            case ImageFormat.PRIVATE:
                return "PRIVATE";
            case ImageFormat.RAW_SENSOR:
                return "RAW_SENSOR";
            default:
                return "UNKNOWN(" + format + ")";
        }
    }
}
