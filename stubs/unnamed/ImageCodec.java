// Stand-in for the camera library's image codec: a YUV_420_888 image, cropped, to JPEG bytes (through NV21 and
// android.graphics.YuvImage). The rotation goes into the packet, not into the pixels.
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class ImageCodec {
    public static byte[] yuvToJpeg(ImageFrame image, Rect cropRect, int quality, int rotationDegrees) {
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new CodecFailure("Unsupported image format for JPEG encoding: " + image.getFormat());
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        androidx.camera.core.ImageProxy.PlaneProxy[] planes = image.getPlanes();
        copyPlane(planes[0], width, height, nv21, 0, 1);
        // NV21 keeps V and U interleaved after the luma plane.
        copyPlane(planes[2], width / 2, height / 2, nv21, width * height, 2);
        copyPlane(planes[1], width / 2, height / 2, nv21, width * height + 1, 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        if (!yuvImage.compressToJpeg(cropRect, quality, out)) {
            throw new CodecFailure("YuvImage failed to encode the image to JPEG.");
        }
        return out.toByteArray();
    }

    private static void copyPlane(androidx.camera.core.ImageProxy.PlaneProxy plane, int width, int height, byte[] out, int offset, int outStride) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        int pos = offset;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                out[pos] = buffer.get(row * rowStride + col * pixelStride);
                pos += outStride;
            }
        }
    }
}
