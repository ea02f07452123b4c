// Stand-in for the camera library's image capture packet: an image (or its JPEG bytes) with its Exif,
// format, size, crop, rotation, sensor-to-buffer transform and capture result.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

public final class ImagePacket {
    public final Object data;
    public final ExifInfo exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix transform;
    public final CaptureResult captureMetadata;

    public ImagePacket(Object data, ExifInfo exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform, CaptureResult captureMetadata) {
        this.data = data;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.captureMetadata = captureMetadata;
    }
}
